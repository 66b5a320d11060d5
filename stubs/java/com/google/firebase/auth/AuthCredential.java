// Stand-in for firebase-auth (com.google.firebase:firebase-auth is not served here): only the
// members the app calls.
// A credential: the Google ID token it was made from.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
