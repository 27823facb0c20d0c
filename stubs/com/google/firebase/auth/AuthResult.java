// Stand-in for Firebase Auth (not served by any registry here): the result type of a sign-in
// task. The app reads nothing from it.
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
