/*
 * Supplies the language screen's ViewModelProvider.Factory. The module's factory makes a
 * LanguageViewModel whose only dependency is an EventsDispatcher on MainThreadExecutor's main
 * executor.
 */
package injection

import androidx.lifecycle.ViewModelProvider
import app.di2.MainThreadExecutor
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.language.LanguageViewModel

interface LanguageFactoryProvider {

    fun getFactory(): ViewModelProvider.Factory

    class LanguageFactoryModule {
        fun createFactory(): ViewModelProvider.Factory = ViewModelFactory {
            LanguageViewModel(EventsDispatcher(MainThreadExecutor().createMainExecutor()))
        }
    }
}
