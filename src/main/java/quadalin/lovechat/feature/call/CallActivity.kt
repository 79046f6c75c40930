/*
 * Shows a scripted phone call screen whose timing is driven by CallViewModel. On creation the
 * activity registers itself as the view model's CallView and switches audio to in-communication
 * mode on the speakerphone, then starts the call script. Each event the view model dispatches is
 * answered here by playing a sound or finishing the activity. onDestroy releases the sound player
 * and restores normal audio. The caller name comes from intent Args and is handed to the call DI
 * module that builds the view model factory.
 */
package quadalin.lovechat.feature.call

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import audio.SoundPlayer
import quadalin.arch.mvvm.MvvmEventsActivity
import app.call.CallModule
import app.databinding.CallScreenBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import kotlinx.parcelize.Parcelize
import app.navigation.ActivityNavigator
import sound.Sound
import quadalin.storyreader.R

class CallActivity : MvvmEventsActivity<CallScreenBinding, CallViewModel, CallViewModel.CallView>(),
        CallViewModel.CallView {

    override val layoutId: Int = R.layout.activity_call
    // binding variable id of the view model
    override val variableId: Int = 62
    override val viewModelClass = CallViewModel::class.java

    /**
     * Rebuilt from args.name on every access, so it throws IllegalArgumentException if the intent
     * carries no Args.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance
                .callComponent(CallModule.CallModuleImpl(args.name))
                .getViewModelFactory()

    /**
     * Back is ignored, so the screen closes only through closeCall.
     */
    override fun onBackPressed() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this activity to receive dispatched events before initCall starts sending
        // them.
        viewModel.eventsDispatcher.bindToLifecycle(this, this)

        audioManager.run {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = true
        }

        viewModel.initCall()
    }

    /**
     * Undoes the onCreate audio settings in reverse order so other apps get normal audio routing
     * back.
     */
    override fun onDestroy() {
        soundPlayer.release()
        audioManager.run {
            isSpeakerphoneOn = false
            mode = AudioManager.MODE_NORMAL
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeOptionsItem(item)
    }

    override fun playDialTone() = soundPlayer.play(Sound.PHONE_DIAL_TONE, loops = 10)

    override fun hangUp() = soundPlayer.play(Sound.PHONE_DOWN)

    /**
     * Each call picks one of the five speech clips at random.
     */
    override fun speak() = soundPlayer.play(listOf(
            Sound.SPEAK1,
            Sound.SPEAK2,
            Sound.SPEAK3,
            Sound.SPEAK4,
            Sound.SPEAK5
    ).random())

    override fun closeCall() = finish()

    private val helper = AnalyticsTracker(this)
    /**
     * Read on first use; a missing or wrong-typed Args throws IllegalArgumentException.
     */
    private val args: Args by lazy {
        ActivityNavigator.readArgs(intent) as? Args
                ?: throw IllegalArgumentException("Args is required")
    }
    private val soundPlayer = SoundPlayer(this)
    /**
     * Looked up lazily, on first use in onCreate, rather than while the activity is being
     * constructed.
     */
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    @Parcelize
    data class Args(val name: String) : Parcelable
}
