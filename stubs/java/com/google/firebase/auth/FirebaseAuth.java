// Stand-in for firebase-auth (com.google.firebase:firebase-auth is not served here): only the
// members the app calls.
// signInWithCredential reads the user from the Google ID token: a JWT whose base64url JSON
// payload gives the "email" and "name" claims. A token that is not a JWT or has no email fails.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
        if (parts.length < 2) {
            return Tasks.forException(new IllegalArgumentException("The ID token is not a JWT"));
        }
        JSONObject claims;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The ID token's payload is not JSON", e));
        }
        String email = claims.optString("email", "");
        if (email.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The ID token has no email claim"));
        }
        String name = claims.optString("name", "");
        currentUser = new FirebaseUser(email, name.isEmpty() ? null : name, credential.idToken);
        return Tasks.forResult(new AuthResult());
    }
}
