/*
 * Signs the user in anonymously with Firebase and caches the resulting ID token, so callers can
 * ask whether the session is authenticated. checkAuth reaches the network only when no token is
 * cached or a refresh is forced. signIn turns Firebase's callback Tasks into a suspending call,
 * and AuthListener chains the sign-in result into a token request before resuming the coroutine.
 */
package com.renvitix.babynames.main_menu.domain.use_case

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthenticateUser(
    private val firebaseAuth: FirebaseAuth
) {
    private var cachedToken: String? = null

    /**
     * Returns true at once while a token is cached and forceRefresh is false; otherwise the result
     * is whether both sign-in and the token fetch succeeded.
     */
    suspend fun checkAuth(forceRefresh: Boolean): Boolean {
        var isAuthenticated = true
        if (cachedToken == null || forceRefresh) {
            isAuthenticated = signIn(forceRefresh)
        }
        return isAuthenticated
    }

    /**
     * Suspends until AuthListener resumes the continuation with the outcome.
     */
    private suspend fun signIn(forceRefresh: Boolean): Boolean =
        suspendCoroutine<Boolean> { continuation ->
            firebaseAuth.signInAnonymously().addOnCompleteListener(AuthListener(continuation, this, forceRefresh))
        }

    private class AuthListener(
        private val continuation: Continuation<Boolean>,
        private val auth: AuthenticateUser,
        private val forceRefresh: Boolean
    ) : OnCompleteListener<AuthResult> {
        override fun onComplete(signInTask: Task<AuthResult>) {
            if (signInTask.isSuccessful) {
                auth.firebaseAuth.currentUser?.getIdToken(forceRefresh)
                    ?.addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                        override fun onComplete(tokenTask: Task<GetTokenResult>) {
                            if (tokenTask.isSuccessful) {
                                // A null token leaves the cache empty, so the next checkAuth call
                                // signs in again.
                                auth.cachedToken = tokenTask.result?.token
                                continuation.resume(true)
                            } else {
                                continuation.resume(false)
                            }
                        }
                    })
            } else {
                continuation.resume(false)
            }
        }
    }
}
