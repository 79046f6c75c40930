package googleauth

/**
 * Receives the outcome of one sign-in attempt; a cancelled attempt fails with no exception.
 */
interface GoogleAuthListener {
    fun onIdTokenReceived(idToken: String)
    fun onSignInFailed(e: Exception?)
}
