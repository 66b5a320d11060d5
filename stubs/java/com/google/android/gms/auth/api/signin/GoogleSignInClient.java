// Stand-in for Google sign-in (GoogleSignIn and GoogleSignInClient of play-services-auth), which
// needs Google Play services on the device and cannot sign in under Robolectric: only the members
// the app calls. GoogleSignInOptions and GoogleSignInAccount are the served play-services-base ones.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** The intent the host answers; see GoogleSignIn. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    /** No session is kept here, so there is nothing to end. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
