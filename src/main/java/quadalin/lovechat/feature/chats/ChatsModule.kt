/*
 * Builds the view model factory for the chat list. Each ChatsViewModel it creates gets the app
 * database and an events dispatcher whose executor posts events to a handler on the main looper.
 */
package quadalin.lovechat.feature.chats

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import java.util.concurrent.Executor

interface ChatsModule {

    val factory: ViewModelProvider.Factory

    class FactoryCreator {
        fun createFactory(
            appDatabase: AppDatabase
        ): ViewModelProvider.Factory = ViewModelFactory {
            val dispatcher = Handler(Looper.getMainLooper()).let { handler ->
                EventsDispatcher<ChatsViewModel.Events>(Executor(handler::post))
            }
            ChatsViewModel(
                appDatabase = appDatabase,
                eventsDispatcher = dispatcher
            )
        }
    }

}
