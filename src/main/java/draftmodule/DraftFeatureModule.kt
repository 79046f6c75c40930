/*
 * Declares a provider of the draft list's ViewModelProvider.Factory. The nested module's factory
 * builds a DraftListViewModel from the database, the draft and user repositories, and an
 * EventsDispatcher given MainThreadExecutor's main executor.
 */
package draftmodule

import androidx.lifecycle.ViewModelProvider
import app.di2.MainThreadExecutor
import app.draft.DraftListViewModel
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import repository.DraftChatSource
import repository.UserRepository

interface DraftFeatureModule {

    fun build(): ViewModelProvider.Factory

    class DraftListModule {
        fun createFactory(
            appDatabase: AppDatabase,
            draftChatRepository: DraftChatSource,
            userRepository: UserRepository
        ): ViewModelProvider.Factory = ViewModelFactory {
            DraftListViewModel(appDatabase, draftChatRepository, userRepository, EventsDispatcher(MainThreadExecutor().createMainExecutor()))
        }
    }
}
