/*
 * Callbacks through which the Google sign-in flow reports a token or a failure.
 */
package auth.google

interface AuthHandler {
    fun onTokenReceived(token: String)
    fun onSignInError(exception: Exception?)
    fun onGetAuthTokenError(exception: Exception? = null)
}
