/*
 * Stores the ID token from a Firebase GetTokenResult as the login token in UserPrefs, with the
 * activity as context. The token may be null.
 */
package apps.cloakedprivacy.com

import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import com.google.firebase.auth.GetTokenResult

class FirebaseTokenCallback(private val activity: MainActivity) : ( GetTokenResult) -> Unit {
    override fun invoke(result: GetTokenResult) {
        val idToken: String? = result.token
        // Handle the token here
        UserPrefs.setLoginToken(activity, idToken)

    }
}
