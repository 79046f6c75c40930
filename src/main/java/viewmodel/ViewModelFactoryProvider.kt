/*
 * Supplies a ViewModelProvider.Factory. The nested creator builds a factory whose lambda
 * constructs a SplashViewModel with an EventsDispatcher bound to the given executor.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Executor
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.splash.SplashViewModel

interface ViewModelFactoryProvider {

    val viewModelFactory: ViewModelProvider.Factory

    class ViewModelFactoryCreator {

        fun createFactory(mainExecutor: Executor): ViewModelProvider.Factory {
            return ViewModelFactory {
                // The dispatcher is built inside the lambda, so each SplashViewModel it produces
                // gets its own.
                SplashViewModel(
                    eventsDispatcher = EventsDispatcher(
                        mainExecutor
                    )
                )
            }
        }
    }
}
