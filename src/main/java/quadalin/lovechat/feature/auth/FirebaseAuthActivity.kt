/*
 * Runs a Google sign-in screen whose progress and errors come from FirebaseAuthViewModel. Sign-in
 * begins when the view model dispatches showProgress: that sets the loading state and starts the
 * Google flow. The result comes back through onActivityResult to the helper, which calls
 * onIdTokenReceived (the token goes to logIn) or onSignInFailed. The client id is set in onCreate,
 * so it is already set when any later sign-in starts.
 */
package quadalin.lovechat.feature.auth

import android.content.Intent
import android.os.Bundle
import auth.AuthFactoryProvider
import app.databinding.AuthAnimationBinding
import app.di.AppComponent
import googleauth.GoogleAuthHelper
import googleauth.GoogleAuthHelperImpl
import googleauth.GoogleAuthListener
import quadalin.arch.mvvm.MvvmEventsActivity
import quadalin.lovechat.feature.auth.FirebaseAuthViewModel.AuthEvents
import quadalin.storyreader.R

class FirebaseAuthActivity : MvvmEventsActivity<AuthAnimationBinding, FirebaseAuthViewModel, AuthEvents>(), AuthEvents,
    GoogleAuthListener {

    override val layoutId = R.layout.activity_auth_firebase

    override val viewModelClass = FirebaseAuthViewModel::class.java

    override val variableId = 62

    /**
     * Lazy, so the helper is built on first use, which is the client-id call in onCreate.
     */
    private val googleAuthHelper: GoogleAuthHelper by lazy { GoogleAuthHelperImpl(this, this) }

    override fun close() {
        finish()
    }

    /**
     * A getter, so each read builds a new component and factory.
     */
    override val viewModelFactory get() = AppComponent.instance
        .firebaseAuthComponent(AuthFactoryProvider.AuthFactoryCreator())
        .getFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleAuthHelper.setClientId(getString(R.string.google_client_id))
    }

    fun showError(e: Exception?) {
        viewModel.setError(e)
    }

    override fun onIdTokenReceived(idToken: String) {
        viewModel.logIn(idToken)
    }

    /**
     * Shows the mapped error, or returns to idle when the exception is null, then clears the
     * repository's cached user data.
     */
    override fun onSignInFailed(e: Exception?) {
        viewModel.setError(e)
        viewModel.signOut()
    }

    override fun showProgress() {
        viewModel.setLoading()
        googleAuthHelper.startSignIn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper gets the sign-in result only through this call.
        googleAuthHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Disable back press during loading
        if (viewModel.isLoading.value == false) {
            super.onBackPressed()
        }
    }
}
