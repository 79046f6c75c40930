// Stand-in for Google sign-in (play-services-auth's GoogleSignIn API; no Google account here).
// The account that signs in is chosen beforehand by a test's or the start command's own call,
// GoogleSignIn.chooseAccount("mira@example.com") (default leo@example.com). The client's sign-in
// Intent stands for the account picker: it carries that account, and the host hands it back as the
// activity result's data (as the picker would), from which getSignedInAccountFromIntent reads the
// account; its id token, "idtoken:<account>", is the form the story server accepts at /api/login.
// No account in the result data means the user cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val EXTRA_ACCOUNT = "googleSignInAccount"
    private const val EXTRA_ID_TOKEN = "googleSignInRequestsIdToken"
    private const val SIGN_IN_CANCELLED = 12501

    @Volatile
    private var chosenAccount = "leo@example.com"

    /** Which account (a user id or e-mail of the story server) signs in next. */
    @JvmStatic
    fun chooseAccount(account: String) {
        chosenAccount = account
    }

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getStringExtra(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        val idToken = if (data.getBooleanExtra(EXTRA_ID_TOKEN, false)) "idtoken:$account" else null
        return Tasks.forResult(GoogleSignInAccount(account, idToken, account.takeIf { '@' in it }))
    }

    internal fun pickerIntent(options: GoogleSignInOptions) = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
        .putExtra(EXTRA_ACCOUNT, chosenAccount)
        .putExtra(EXTRA_ID_TOKEN, options.serverClientId != null)
}

class GoogleSignInClient internal constructor(val activity: Activity, private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = GoogleSignIn.pickerIntent(options)
}

class GoogleSignInAccount internal constructor(val id: String?, val idToken: String?, val email: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val isEmailRequested: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var emailRequested = options.isEmailRequested

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = apply { emailRequested = true }

        fun build() = GoogleSignInOptions(serverClientId, emailRequested)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
