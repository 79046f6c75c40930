/*
 * Creates the ViewModelProvider.Factory for the profile screen. Impl keeps the user id and takes
 * the profile, chat state, analytics and config sources as arguments. The factory lambda builds a
 * fresh main-thread EventsDispatcher for ProfileViewModel.ProfileEvents on each creation, then
 * passes it with those sources to ProfileViewModel.
 */
package quadalin.lovechat.feature.profile

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig
import quadalin.arch.mvvm.ViewModelFactory
import repository.ChatStateSource
import repository.ProfileSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import java.util.concurrent.Executor

interface ProfileFactoryProvider {

    fun createFactory(): ViewModelProvider.Factory

    /**
     * The user id is fixed at construction, so each profile needs its own Impl.
     */
    class Impl(private val userId: String) {

        fun createViewModelFactory(
            profileRepository: ProfileSource,
            likeRepository: ChatStateSource,
            eventer: AnalyticsTracker,
            remoteConfig: AppConfig
        ): ViewModelProvider.Factory = ViewModelFactory {
            // Built inside the lambda, so every view model creation gets its own handler and
            // dispatcher.
            val mainThreadExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
            val eventsDispatcher = EventsDispatcher<ProfileViewModel.ProfileEvents>(mainThreadExecutor)

            ProfileViewModel(
                userId = userId,
                profileRepository = profileRepository,
                likeChatRepository = likeRepository,
                eventer = eventer,
                remoteConfig = remoteConfig,
                eventsDispatcher = eventsDispatcher
            )
        }

        private class MainThreadExecutor(
            private val handler: Handler
        ) : Executor {
            /**
             * Posts to the main looper, so event callbacks run later on the main thread rather
             * than inline.
             */
            override fun execute(runnable: Runnable) {
                handler.post(runnable)
            }
        }
    }
}
