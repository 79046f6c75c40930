/*
 * Supplies a ViewModelProvider.Factory for the premium screen, whose creator builds a
 * PremiumViewModel wired to an EventsDispatcher that delivers events through the main looper.
 */
package quadalin.lovechat.feature.premium

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import java.util.concurrent.Executor

interface PremiumFactoryProvider {
    fun createFactory(): ViewModelProvider.Factory

    class Impl {
        fun createFactory(): ViewModelProvider.Factory = ViewModelFactory(DispatcherInitializer)

        /**
         * Creator lambda handed to ViewModelFactory; each invoke builds a fresh executor and
         * dispatcher, so separate view models share no dispatcher state.
         */
        private object DispatcherInitializer : () -> ViewModel{
            override fun invoke(): ViewModel {
                val mainThreadExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
                val eventsDispatcher = EventsDispatcher<PremiumViewModel.Events>(mainThreadExecutor)

                return PremiumViewModel(eventsDispatcher)
            }

            private class MainThreadExecutor(
                private val handler: Handler
            ) : Executor {
                /**
                 * Posting instead of running inline means events run on a later pass of the main
                 * loop, even when dispatched from the main thread.
                 */
                override fun execute(runnable: Runnable) {
                    handler.post(runnable)
                }
            }
        }
    }
}
