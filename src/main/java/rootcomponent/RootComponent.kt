/*
 * Builds the home screen's view-model factory, which makes each HomeViewModel from the given
 * UserRepository and a new EventsDispatcher running on the main-thread executor.
 */
package rootcomponent

import androidx.lifecycle.ViewModelProvider
import app.di2.MainThreadExecutor
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.root.HomeViewModel
import repository.UserRepository

interface RootComponent {

    fun factory(): ViewModelProvider.Factory

    class RootComponentModule {
        fun createFactory(userRepository: UserRepository): ViewModelProvider.Factory = ViewModelFactory {
            HomeViewModel(userRepository, EventsDispatcher(MainThreadExecutor().createMainExecutor()))
        }
    }
}
