/*
 * Callback that passes a Firebase Authentication user object to its implementer.
 */
package apps.cloakedprivacy.com.ui.interfaces

import com.google.firebase.auth.FirebaseUser

interface RemoveDeviceAndLoginInterface {
    fun onRemoveDeviceAndLogin(user: FirebaseUser)
}
