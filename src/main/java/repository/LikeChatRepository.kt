/*
 * Likes chats through the API and reports each attempt as chat events on a shared flow. A
 * successful like is also saved to the cached like list.
 */
package repository

import api.StoryApi
import app.chatcache.UserPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import chat.ChatState as ChatEvent
import request.LikeParams

class LikeChatRepository(
    private val apiService: StoryApi
) : ChatStateSource {

    /**
     * With no replay, a subscriber that starts collecting later does not get earlier events.
     */
    private val chatEvents = MutableSharedFlow<ChatEvent>()
    private val chatEventFlow = chatEvents.asSharedFlow()
    private fun addLikedChat(chatId: String) {
        UserPreferences.likeChatList = UserPreferences.likeChatList + chatId
    }
    override fun getChatState(): SharedFlow<ChatEvent> = chatEventFlow

    override suspend fun updateChatState(chatId: String) {
        // The like is announced up front and withdrawn again if the request fails
        try {
            chatEvents.emit(ChatEvent(chatId, ChatEvent.Type.PLUS))
            apiService.likeChat(LikeParams(chatId))
            // The id is cached only after the request returns, so a failed request caches nothing.
            addLikedChat(chatId)
        } catch (e: Exception) {
            chatEvents.emit(ChatEvent(chatId, ChatEvent.Type.MINUS))
            // The error is rethrown after the MINUS event, so the caller still sees the failure.
            throw e
        }
    }
}
