/*
 * Supplies a ViewModelProvider.Factory for the sign-in view model. AuthFactoryCreator wraps a user
 * repository into a factory whose builder makes a FirebaseAuthViewModel. That view model gets an
 * events dispatcher whose executor posts each task to the main looper.
 */
package auth

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Executor
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.auth.FirebaseAuthViewModel
import quadalin.arch.mvvm.ViewModelFactory

interface AuthFactoryProvider {
    fun getFactory(): ViewModelProvider.Factory

    class AuthFactoryCreator {

        fun createFactory(userRepository: UserRepository): ViewModelProvider.Factory {
            return ViewModelFactory {
                FirebaseAuthViewModel(
                    userRepository,
                    EventsDispatcher(MainThreadExecutor(Handler(Looper.getMainLooper())))
                )
            }
        }

        // Runs every task on the main thread through its handler
        private class MainThreadExecutor(private val handler: Handler) : Executor {

            override fun execute(command: Runnable) {
                // post only queues the task, so it runs on a later pass of the main loop even when
                // called from the main thread.
                handler.post(command)
            }
        }
    }
}
