/*
 * Shows the splash screen and leaves it once SplashViewModel decides where to go. The activity
 * gets the view model, binds its event dispatcher to this activity, and then receives openStarter
 * or openRoot; each one starts its target with a cleared task and a fade transition.
 */
package quadalin.lovechat.feature.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di.AppComponent
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.starter.StarterActivity
import quadalin.storyreader.R
import app.navigation.ActivityNavigator

class SplashActivity : AppCompatActivity(), SplashViewModel.SplashEvents {
    override fun openStarter() {
        ActivityNavigator.start(
            ActivityNavigator.withClearTask(Intent(this, StarterActivity::class.java)),
            this
        )
        // Replaces the default window animation with a fade between the splash and the next
        // screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed both as the lifecycle owner and as the SplashEvents receiver.
        ViewModelProviders.of(this, createViewModelFactory())
            .get(SplashViewModel::class.java)
            .getEventsDispatcher()
            .bindToLifecycle(this, this)
    }

    override fun openRoot() {
        ActivityNavigator.start(
            ActivityNavigator.withClearTask(
                Intent(this, RootActivity::class.java)
            ),
            this
        )
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return AppComponent.instance
            .repositories()
            .viewModelFactory
    }
}
