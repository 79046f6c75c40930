/*
 * Builds the view model factory for the avatar picker. The provider wraps an initializer that
 * creates a SelectAvatarViewModel each time it is invoked. That view model's events dispatcher
 * runs listener callbacks by posting them to the main thread's Handler.
 */
package avatar

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Executor
import repository.AvatarSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.arch.mvvm.ViewModelFactory

interface SelectAvatarComponent {

    fun getViewModelFactory(): ViewModelProvider.Factory

    class ViewModelFactoryProvider {

        fun create(avatarRepository: AvatarSource): ViewModelProvider.Factory {
            return ViewModelFactory(MainThreadViewModelInitializer(avatarRepository))
        }

        class MainThreadViewModelInitializer(private val avatarRepository: AvatarSource) :
            () -> ViewModel {

            override fun invoke(): ViewModel {
                // Events passed to this executor run on the main thread, whichever thread
                // dispatched them.
                val executor = HandlerExecutor(Handler(Looper.getMainLooper()))
                val dispatcher = EventsDispatcher<SelectAvatarViewModel.SelectAvatarListener>(executor)
                return SelectAvatarViewModel(avatarRepository, dispatcher)
            }

            class HandlerExecutor(private val handler: Handler) : Executor {

                override fun execute(runnable: Runnable) {
                    // Handler.post queues the runnable for a later turn of the looper, so it never
                    // runs inline, even when called on the main thread.
                    handler.post(runnable)
                }
            }
        }
    }
}
