// Stand-in for Firebase Auth (not served by any registry here): the signed-in (anonymous) user
// and its ID token, a random UUID string that is replaced when a refresh is forced.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseUser {
    private String token = UUID.randomUUID().toString();

    FirebaseUser() {
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            token = UUID.randomUUID().toString();
        }
        return Task.forResult(new GetTokenResult(token));
    }
}
