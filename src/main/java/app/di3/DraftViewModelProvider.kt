/*
 * Supplies a ViewModelProvider.Factory for the draft chat screen. DraftViewModelFactory keeps the
 * draft id, which may be null. createFactory wraps construction of a DraftChatViewModel with the
 * database, the repository and an event dispatcher bound to the main thread.
 */
package app.di3

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.draft.DraftChatViewModel
import quadalin.arch.mvvm.ViewModelFactory
import repository.DraftChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import java.util.concurrent.Executor

interface DraftViewModelProvider {

    fun provideFactory(): ViewModelProvider.Factory

    class DraftViewModelFactory(private val draftId: Int?) {
        fun createFactory(
            appDatabase: AppDatabase,
            draftChatRepository: DraftChatSource
        ): ViewModelProvider.Factory = ViewModelFactory {

            // A new handler and dispatcher are made each time the factory lambda runs, so view
            // models never share them.
            val looper: Looper = Looper.getMainLooper()
            val mainThreadHandler = Handler(looper)
            // Events are delivered on the main thread
            val executor =
                Executor { r1: Runnable -> mainThreadHandler.post(r1) }
            val eventDispatcher = EventsDispatcher<Any>(executor)

            DraftChatViewModel(draftId, appDatabase, draftChatRepository, eventDispatcher)
        }
    }
}
