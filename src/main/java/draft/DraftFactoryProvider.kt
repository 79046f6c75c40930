/*
 * Builds a ViewModelProvider.Factory whose lambda creates an AddChatViewModel from the module's
 * nullable draft id and the database, draft chat source and config given to createFactory. The
 * view model's EventsDispatcher gets the post method of a Handler tied to the main Looper.
 */
package draft

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AppConfig
import quadalin.arch.mvvm.ViewModelFactory
import repository.DraftChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.feature.add.AddChatViewModel

interface DraftFactoryProvider {
    fun getFactory(): ViewModelProvider.Factory

    class DraftFactoryModule(
        private val draftId: String?
    ) {
        fun createFactory(
            appDatabase: AppDatabase,
            draftChatRepository: DraftChatSource,
            remoteConfig: AppConfig
        ): ViewModelProvider.Factory = ViewModelFactory {
            AddChatViewModel(
                draftId,
                appDatabase,
                draftChatRepository,
                remoteConfig,
                EventsDispatcher(Handler(Looper.getMainLooper())::post)
            )
        }
    }
}
