/*
 * Builds the ViewModelProvider factory for the language starter screen. Each time the factory
 * creates a model, it makes a LanguageStarterViewModel whose event dispatcher is given an executor
 * that posts every command to a Handler on the main looper.
 */
package quadalin.lovechat.feature.starter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import java.util.concurrent.Executor

interface StarterFactories {

    fun createViewModelFactory(): ViewModelProvider.Factory

    class StarterFactoryProvider {
        fun createFactory(): ViewModelProvider.Factory {
            return ViewModelFactory {
                val looper = Looper.getMainLooper()
                val handler = Handler(looper)
                // Handler.post queues the command instead of running it inline, even when called
                // on the main thread.
                val executor = object : Executor {
                    override fun execute(command: Runnable) {
                        handler.post(command)
                    }
                }
                val dispatcher = EventsDispatcher<LanguageStarterViewModel.StarterEvents>(executor)
                LanguageStarterViewModel(dispatcher)
            }
        }
    }
}
