/*
 * Builds a ViewModelProvider.Factory that creates a CallViewModel for the given name, with an
 * events dispatcher whose work runs on the main thread through a main-Looper Handler.
 */
package app.call

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.call.CallViewModel
import java.util.concurrent.Executor

interface CallModule {
    fun getViewModelFactory(): ViewModelProvider.Factory

    class CallModuleImpl(private val name: String) {

        fun createViewModelFactory(): ViewModelProvider.Factory {
            return ViewModelFactory {
                val handler = Handler(Looper.getMainLooper())
                val dispatcher = EventsDispatcher<CallViewModel.CallView>(MainThreadExecutor(handler))
                CallViewModel(dispatcher, name)
            }
        }

        private class MainThreadExecutor internal constructor(private val handler: Handler) : Executor {

            override fun execute(runnable: Runnable) {
                // post queues the runnable rather than running it inline, even when called on the
                // main thread.
                handler.post(runnable)
            }
        }
    }

}
