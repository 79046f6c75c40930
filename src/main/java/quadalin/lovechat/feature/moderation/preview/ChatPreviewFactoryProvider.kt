/*
 * Wraps a ServerChat so that a chat-preview ViewModel factory can be built once a CommonChatSource
 * is supplied. The preview activities reach this through createFactory. Each ViewModel the factory
 * makes gets an EventsDispatcher whose executor posts to the main looper.
 */
package quadalin.lovechat.feature.moderation.preview

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import repository.CommonChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.ServerChat
import java.util.concurrent.Executor

interface ChatPreviewFactoryProvider {

    fun createFactory(): ViewModelProvider.Factory

    class ChatFactoryHolder(val serverChat: ServerChat) {

        fun createViewModelFactory(moderationRepository: CommonChatSource): ViewModelProvider.Factory {
            return ViewModelFactory(
                    {
                        // events are delivered on the main thread
                        val handler = Handler(Looper.getMainLooper())
                        // A new Handler is made for each ViewModel. Posting defers delivery to a
                        // later main-loop turn, even when an event is dispatched from the main
                        // thread itself.
                        ChatPreviewViewModel(serverChat, moderationRepository, EventsDispatcher<ChatPreviewViewModel.ChatPreviewEvents>(
                                Executor { runnable -> handler.post(runnable) }))
                    })
        }
    }
}
