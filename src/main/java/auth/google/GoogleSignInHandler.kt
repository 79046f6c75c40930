/*
 * Runs Google sign-in through Firebase and hands the resulting Firebase ID token to an
 * AuthHandler. setIdToken must run first to build the Google client. startSignIn then launches the
 * account picker, and the host activity must forward its results to onActivityResult. A successful
 * pick is exchanged for a Firebase credential, Firebase signs in, and a fresh ID token is
 * requested and passed to onTokenReceived. Picker failures and cancellation go to
 * onGetAuthTokenError, while Firebase sign-in or token failures go to onSignInError.
 */
package auth.google

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import firebaseapp.AppContextHolder
import firebaseauth.FirebaseAuthProvider
import logging.AppLog

class GoogleSignInHandler(
    private val activity: Activity,
    private val authHandler: AuthHandler
) : SignInController {

    /**
     * Null until setIdToken receives a non-null value; while it is null, startSignIn does nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Resolved on first use, which is the first credential exchange after a successful pick.
     */
    private val firebaseAuth: FirebaseAuth by lazy(FirebaseAuthInitializer)

    override fun startSignIn() {
        val googleSignInClient = googleSignInClient ?: return
        val signInIntent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun setIdToken(idToken: String?) {
        // A null value keeps any client already built; a non-null one replaces it.
        when (idToken) {
            null -> return
            else -> configureGoogleSignIn(idToken)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, and result codes other than OK and CANCELED
        // are ignored too.
        if (requestCode != RC_SIGN_IN) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    AppLog.debug("firebaseAuthWithGoogle: ${account.id}")
                    firebaseAuthWithGoogle(account.idToken!!)
                } catch (exception: ApiException) {
                    AppLog.warn(exception, "Google sign in failed")
                    authHandler.onGetAuthTokenError(exception)
                }
            }

            Activity.RESULT_CANCELED -> {
                // Cancellation calls the handler with its default null exception, not with an
                // exception object.
                authHandler.onGetAuthTokenError()
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth
            .signInWithCredential(credential)
            .addOnCompleteListener(activity, ::onSignInComplete)
    }

    private fun onSignInComplete(task: Task<AuthResult>) {
        when {
            task.isSuccessful -> {
                AppLog.debug("signInWithCredential:success")
                fetchIdToken(task.result)
            }

            else -> {
                AppLog.error(task.exception, "signInWithCredential:failure")
                authHandler.onSignInError(task.exception)
            }
        }
    }

    private fun fetchIdToken(authResult: AuthResult): Task<GetTokenResult>? {
        // With no signed-in user this returns null and neither handler callback fires; passing
        // true forces a refresh instead of a cached token.
        return authResult.user
            ?.getIdToken(true)
            ?.addOnCompleteListener(::onIdTokenComplete)
    }

    private fun onIdTokenComplete(task: Task<GetTokenResult>) {
        when {
            task.isSuccessful -> {
                val idToken = task.result.token
                when (idToken) {
                    // A successful task with a null token produces no callback at all.
                    null -> {}
                    else -> authHandler.onTokenReceived(idToken)
                }
            }

            else -> {
                authHandler.onSignInError(task.exception)
            }
        }
    }

    private fun configureGoogleSignIn(idToken: String) {
        val googleSignInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(idToken)
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
    }

    companion object {
        private const val RC_SIGN_IN = 9001
    }

    private object FirebaseAuthInitializer : () -> FirebaseAuth {
        override fun invoke(): FirebaseAuth {
            return FirebaseAuthProvider.getAuth(AppContextHolder.instance)
        }
    }
}
