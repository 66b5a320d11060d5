// Stand-in for firebase-auth (com.google.firebase:firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** A credential from a Google ID token; the access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
