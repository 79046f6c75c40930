package quadalin.lovechat.feature.settings

import androidx.lifecycle.j0_2
import app.chatcache.UserPreferences
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

class SettingsViewModel(
    override val eventsDispatcher: EventsDispatcher<SettingsEvents>
) : MvvmViewModel(), EventDispatcherOwner<SettingsViewModel.SettingsEvents> {

    private val _language1 = j0_2(false)
    private val _language2 = j0_2(false)
    /**
     * Each flag starts from its stored preference.
     */
    val soundEnabled = j0_2(UserPreferences.childMode)
    val vibrationEnabled = j0_2(UserPreferences.soundVibrator)
    private val _settingFlag = j0_2(UserPreferences.settingFlag)
    override fun getEventsDispatcher() = eventsDispatcher

    fun toggleVibration() {
        // A missing value counts as false, so the first toggle stores and shows true. The
        // preference is written before the observable value, so observers never see a value that
        // isn't stored yet.
        val newValue = !(vibrationEnabled.f() ?: false)
        UserPreferences.soundVibrator = newValue
        vibrationEnabled.p(newValue)
    }

    fun toggleSound() {
        val newValue = !(soundEnabled.f() ?: false)
        UserPreferences.childMode = newValue
        soundEnabled.p(newValue)
    }

    fun requestOpenStarter() {
        eventsDispatcher.dispatchEvent { openStarter() }
    }

    interface SettingsEvents {
        fun openStarter()
    }
}
