/*
 * Holds the sound and notification switches as LiveData seeded from UserPreferences, writes each
 * flip back to preferences, and forwards a request to open the starter screen as an event.
 */
package quadalin.lovechat.feature.settings

import androidx.lifecycle.MutableLiveData
import app.chatcache.UserPreferences
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

class SettingsViewModel(
    override val eventsDispatcher: EventsDispatcher<SettingsEvents>
) : MvvmViewModel(), EventDispatcherOwner<SettingsViewModel.SettingsEvents> {

    val soundEnabled = MutableLiveData(UserPreferences.soundVibrator)
    val notificationsEnabled = MutableLiveData(UserPreferences.notification)

    fun toggleNotifications() {
        // A null LiveData value counts as off, so the first toggle from null stores true; the
        // preference is written before the LiveData is set, so observers only see values already
        // persisted.
        val newValue = !(notificationsEnabled.value ?: false)
        UserPreferences.notification = newValue
        notificationsEnabled.value = newValue
    }

    fun toggleSound() {
        val newValue = !(soundEnabled.value ?: false)
        UserPreferences.soundVibrator = newValue
        soundEnabled.value = newValue
    }

    fun requestOpenStarter() {
        eventsDispatcher.dispatchEvent { openStarter() }
    }

    interface SettingsEvents {
        fun openStarter()
    }
}
