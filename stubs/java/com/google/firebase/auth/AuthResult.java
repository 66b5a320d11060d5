// Stand-in for firebase-auth (com.google.firebase:firebase-auth is not served here): only the
// members the app calls.
// The result of a sign-in; the app reads nothing from it (it reads FirebaseAuth.getCurrentUser()).
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
