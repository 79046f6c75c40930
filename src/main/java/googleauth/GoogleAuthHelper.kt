package googleauth

import android.content.Intent

/**
 * The auth screen's Google sign-in. setClientId must come before startSignIn, and the host must
 * forward its activity results.
 */
interface GoogleAuthHelper {
    fun setClientId(clientId: String)
    fun startSignIn()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
