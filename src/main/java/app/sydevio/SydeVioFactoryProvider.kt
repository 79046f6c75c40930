/*
 * Builds the view-model factory for one chat. FactoryBuilder keeps the chat id and, given the four
 * repositories, returns a factory whose lambda creates a SydeVioViewModel with its own events
 * dispatcher. The dispatcher's executor posts every event through a Handler on the main looper.
 */
package app.sydevio

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import java.util.concurrent.Executor
import repository.CommentSource
import repository.CommonChatSource
import repository.FeedSource as StatisticRepository
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

interface SydeVioFactoryProvider {
    val factory: ViewModelProvider.Factory

    class FactoryBuilder(private val chatId: String) {
        fun createFactory(
            userRepository: UserRepository,
            commentRepository: CommentSource,
            moderationRepository: CommonChatSource,
            statisticRepository: StatisticRepository
        ): ViewModelProvider.Factory = ViewModelFactory {
            val mainLooper = Looper.getMainLooper()
            val handler = Handler(mainLooper)
            // events are delivered on the main thread
            val executor = Executor { handler.post(it) }
            // Each call of the factory lambda makes a new dispatcher, so every view model gets its
            // own; posting means events run later, even when dispatched from the main thread.
            val eventsDispatcher = EventsDispatcher<SydeVioViewModel.SydeVioEvents>(executor)
            return@ViewModelFactory SydeVioViewModel(
                chatId = chatId,
                userRepository = userRepository,
                commentRepository = commentRepository,
                moderationRepository = moderationRepository,
                statisticRepository = statisticRepository,
                eventsDispatcher = eventsDispatcher
            )
        }
    }
}
