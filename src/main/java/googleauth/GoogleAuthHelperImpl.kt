/*
 * Connects GoogleSignInHandler to the GoogleAuthHelper and GoogleAuthListener pair. The helper's
 * three calls pass straight through to the handler, and the handler's results come back through
 * the listener.
 */
package googleauth

import android.app.Activity
import android.content.Intent
import auth.google.AuthHandler
import auth.google.GoogleSignInHandler

/**
 * GoogleAuthHelper over auth.google.GoogleSignInHandler, which does the sign-in.
 */
class GoogleAuthHelperImpl(activity: Activity, listener: GoogleAuthListener) : GoogleAuthHelper {

    private val handler = GoogleSignInHandler(activity, object : AuthHandler {
        override fun onTokenReceived(token: String) = listener.onIdTokenReceived(token)

        override fun onSignInError(exception: Exception?) = listener.onSignInFailed(exception)

        // Sign-in errors and auth-token errors both arrive as onSignInFailed, so the listener
        // cannot tell them apart.
        override fun onGetAuthTokenError(exception: Exception?) = listener.onSignInFailed(exception)
    })

    /**
     * Passes the client id on through the handler's setIdToken.
     */
    override fun setClientId(clientId: String) = handler.setIdToken(clientId)

    override fun startSignIn() = handler.startSignIn()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        handler.onActivityResult(requestCode, resultCode, data)
}
