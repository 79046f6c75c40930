// Stand-in for Firebase Auth (not served here). Signing in with a Google credential whose id token
// is "idtoken:<account>" (what the Google sign-in stand-in gives) makes a user whose own id token has
// the same form, the one the story server accepts at /api/login. signOut forgets the user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = credential.idToken?.takeIf { it.startsWith(TOKEN_PREFIX) }?.removePrefix(TOKEN_PREFIX)
        if (account.isNullOrEmpty()) {
            return Tasks.forException(IllegalArgumentException("The credential holds no valid id token"))
        }
        val user = FirebaseUser(account)
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user = user
        })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        internal const val TOKEN_PREFIX = "idtoken:"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseUser internal constructor(val uid: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult(FirebaseAuth.TOKEN_PREFIX + uid))
}

class GetTokenResult internal constructor(val token: String?)
