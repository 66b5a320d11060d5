// Stand-in for Google sign-in (GoogleSignIn and GoogleSignInClient of play-services-auth), which
// needs Google Play services on the device and cannot sign in under Robolectric: only the members
// the app calls. GoogleSignInOptions and GoogleSignInAccount are the served play-services-base ones.
// The sign-in intent (action ACTION_SIGN_IN) is answered by the HOST (a test or the start
// launcher) with a result intent carrying EXTRA_EMAIL, EXTRA_DISPLAY_NAME and EXTRA_ID_TOKEN (a
// Google ID token, a JWT with the "email" and "name" claims that the firebase-auth stand-in reads).
// getSignedInAccountFromIntent builds the account from those extras; with no result or no email it
// fails with ApiException (status 12501, sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** In the host's result intent. */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_ID_TOKEN = "id_token";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        // zaa(id, idToken, email, displayName, givenName, familyName, photoUrl, expiry in seconds,
        // obfuscated id, granted scopes) is play-services-base's own factory for a signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, data.getStringExtra(EXTRA_ID_TOKEN), email,
                data.getStringExtra(EXTRA_DISPLAY_NAME), null, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new HashSet<>());
        return Tasks.forResult(account);
    }
}
