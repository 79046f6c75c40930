/*
 * Builds a ViewModelProvider.Factory for StudioViewModel from two repositories. The factory wraps
 * an initializer whose invoke creates a StudioViewModel together with an EventsDispatcher. That
 * dispatcher posts its work to the main thread through a Handler-backed executor.
 * StudioFactoryProvider is nested in the interface and does not implement it.
 */
package chat.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.DraftChatSource
import repository.UserRepository
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.studio.StudioViewModel
import java.util.concurrent.Executor

interface ViewModelFactoryProvider {
    fun getFactory(): ViewModelProvider.Factory

    class StudioFactoryProvider {
        fun createFactory(
            draftChatRepository: DraftChatSource,
            userRepository: UserRepository
        ): ViewModelProvider.Factory {
            return ViewModelFactory(
                StudioViewModelInitializer(
                    draftChatRepository = draftChatRepository,
                    userRepository = userRepository
                )
            )
        }

        private class StudioViewModelInitializer(
            private val draftChatRepository: DraftChatSource,
            private val userRepository: UserRepository
        ) : () -> ViewModel {
            override fun invoke(): ViewModel {
                // Each invoke builds a new handler, executor and dispatcher, so view models never
                // share them.
                val handler = Handler(Looper.getMainLooper())
                val executor = MainThreadExecutor(handler)
                val dispatcher = EventsDispatcher<StudioViewModel.StudioEvents>(executor)

                return StudioViewModel(
                    draftChatRepository = draftChatRepository,
                    userRepository = userRepository,
                    eventsDispatcher = dispatcher
                )
            }

            private class MainThreadExecutor(private val handler: Handler) : Executor {
                override fun execute(runnable: Runnable) {
                    // Posting queues the runnable even when called on the main thread, so it runs
                    // later rather than inline.
                    handler.post(runnable)
                }
            }
        }
    }
}
