/*
 * Dagger module that provides the ViewModelProvider.Factory for the moderation screen. The factory
 * builds a ModerationViewModel from the AppDatabase and the CommonChatSource, and gives it an
 * events dispatcher whose executor posts every event to the main looper.
 */
package quadalin.lovechat.feature.moderation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import quadalin.arch.mvvm.ViewModelFactory
import repository.CommonChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase

interface ModerationFactoryProvider {

    fun getFactory(): ViewModelProvider.Factory

    @Module
    class ModerationFactoryModule {

        @Provides
        fun createFactory(appDatabase: AppDatabase, moderationRepository: CommonChatSource): ViewModelProvider.Factory
                = ViewModelFactory {
            // events are delivered on the main thread
            val handler = Handler(Looper.getMainLooper())
            // Each view model the factory creates gets its own Handler. Because events are posted,
            // they run on a later main-loop pass even when dispatched from the main thread.
            ModerationViewModel(appDatabase, moderationRepository, EventsDispatcher(Executor {
                handler.post(it)
            }))
        }
    }
}
