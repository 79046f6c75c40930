/*
 * Builds a ViewModelProvider.Factory that constructs CatalogViewModel from the given database,
 * catalog and chat-state sources and analytics tracker, and wires in an EventsDispatcher. That
 * dispatcher gets an executor that hands every event to a Handler bound to the Android main
 * Looper.
 */
package app.catalog.factory

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.feature.catalog.CatalogViewModel
import java.util.concurrent.Executor
import app.analytics2.AnalyticsTracker
import repository.CatalogSource
import repository.ChatStateSource

interface CatalogViewModelFactories {
    val factory: ViewModelProvider.Factory

    class CatalogViewModelFactory {

        fun createFactory(
                appDatabase: AppDatabase,
                catalogRepository: CatalogSource,
                likeChatRepository: ChatStateSource,
                eventer: AnalyticsTracker
        ): ViewModelProvider.Factory = ViewModelFactory {
            // The Handler, executor and dispatcher are created inside the lambda, so they are made
            // when it runs, not when createFactory is called.
            val handler = Handler(Looper.getMainLooper())
            val executor = MainThreadExecutor(handler)
            val dispatcher = EventsDispatcher<CatalogViewModel.CatalogListener>(executor)

            return@ViewModelFactory CatalogViewModel(
                appDatabase,
                catalogRepository,
                likeChatRepository,
                eventer,
                dispatcher
            )
        }

        // Runs dispatched events on the main thread
        private class MainThreadExecutor(
                private val handler: Handler): Executor {

                /**
                 * post queues the runnable on the main looper instead of running it inline, so an
                 * event dispatched from a background thread still reaches listeners on the UI
                 * thread.
                 */
                override fun execute(runnable: Runnable) {
                    handler.post(runnable)
                }
        }
    }
}
