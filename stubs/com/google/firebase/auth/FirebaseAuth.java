// Stand-in for Firebase Auth (not served by any registry here): anonymous sign-in that succeeds
// at once (the user keeps the same FirebaseUser once signed in), unless a test armed a failure.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private static boolean failNextSignIn;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** A completed task: success (and a current user) or, if armed, a failure. */
    public Task<AuthResult> signInAnonymously() {
        synchronized (FirebaseAuth.class) {
            if (failNextSignIn) {
                failNextSignIn = false;
                // Firebase reports sign-in failures as FirebaseException subclasses; this one is
                // not.
                return Task.forException(new IllegalStateException("Anonymous sign-in failed"));
            }
            if (currentUser == null) {
                currentUser = new FirebaseUser();
            }
            return Task.forResult(new AuthResult());
        }
    }

    /** Null until a sign-in succeeded. */
    public FirebaseUser getCurrentUser() {
        synchronized (FirebaseAuth.class) {
            return currentUser;
        }
    }

    /** For tests: the next signInAnonymously() returns a failed task. */
    public static synchronized void failNextSignIn() {
        failNextSignIn = true;
    }

    /** For tests: drops the instance (signed-in user) and any armed failure. */
    public static synchronized void reset() {
        instance = null;
        failNextSignIn = false;
    }
}
