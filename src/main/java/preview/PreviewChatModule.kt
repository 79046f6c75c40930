/*
 * Turns the preview sheet's arguments into a ViewModelProvider.Factory. Args keeps the chat and
 * the two flags, and createFactory combines them with the repositories and analytics into a
 * factory whose lambda builds a PreviewChatViewModel.
 */
package preview

import androidx.lifecycle.ViewModelProvider
import app.analytics.ChatAnalytics
import app.di2.MainThreadExecutor
import quadalin.arch.mvvm.ViewModelFactory
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.ServerChat
import repository.ChatStateSource
import repository.CommentSource
import repository.CommonChatSource
import repository.UserRepository

interface PreviewChatModule {

    fun factory(): ViewModelProvider.Factory

    class Args(private val chat: ServerChat, private val previewMode: Boolean, private val likeVisible: Boolean) {
        fun createFactory(
            userRepository: UserRepository,
            likeChatRepository: ChatStateSource,
            commentRepository: CommentSource,
            moderationRepository: CommonChatSource,
            chatAnalytics: ChatAnalytics
        ): ViewModelProvider.Factory = ViewModelFactory {
            // Each built view model gets its own EventsDispatcher on the main-thread executor, so
            // view events reach the screen on the main thread.
            PreviewChatViewModel(
                chat, previewMode, likeVisible, userRepository, likeChatRepository, commentRepository,
                moderationRepository, chatAnalytics, EventsDispatcher(MainThreadExecutor().createMainExecutor())
            )
        }
    }
}
