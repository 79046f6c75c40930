/*
 * Operations a host screen calls to configure, start and finish a sign-in.
 */
package auth.google

import android.content.Intent

interface SignInController {
    fun startSignIn()
    fun setIdToken(idToken: String?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
