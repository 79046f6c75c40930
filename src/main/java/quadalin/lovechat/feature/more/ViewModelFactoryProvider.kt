/*
 * Builds the view model factory for the more screen. Factory.create keeps the tracker and
 * repository and returns a ViewModelFactory whose lambda makes a MoreViewModel. Its events go
 * through a dispatcher bound to the main thread.
 */
package quadalin.lovechat.feature.more

import app.analytics2.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.arch.mvvm.ViewModelFactory
import java.util.concurrent.Executor

interface ViewModelFactoryProvider {

    val viewModelFactory: ViewModelProvider.Factory

    class Factory {

        fun create(
            eventer: AnalyticsTracker,
            userRepository: UserRepository
        ): ViewModelProvider.Factory {
            // Each time the lambda runs, it makes a new handler, executor and dispatcher.
            return ViewModelFactory {
                val mainLooper = Looper.getMainLooper()
                val mainHandler = Handler(mainLooper)
                // Posts every command to the main looper's queue, so events run on the UI thread
                // after the current call returns.
                val dispatcher: Executor = Executor { command -> mainHandler.post(command) }
                val eventsDispatcher: EventsDispatcher<MoreViewModel.MoreEvents> =
                    EventsDispatcher(dispatcher)
                MoreViewModel(
                    eventer = eventer,
                    userRepository = userRepository,
                    eventsDispatcher = eventsDispatcher
                )
            }
        }
    }
}
