/*
 * Supplies the settings screen's view-model factory, which makes each SettingsViewModel with a new
 * EventsDispatcher on the main-thread executor; the module takes no dependencies.
 */
package settingsdi

import androidx.lifecycle.ViewModelProvider
import app.di2.MainThreadExecutor
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.settings.SettingsViewModel

interface SettingsFactories {

    fun createViewModelFactory(): ViewModelProvider.Factory

    class SettingsModule {
        fun createFactory(): ViewModelProvider.Factory = ViewModelFactory {
            SettingsViewModel(EventsDispatcher(MainThreadExecutor().createMainExecutor()))
        }
    }
}
