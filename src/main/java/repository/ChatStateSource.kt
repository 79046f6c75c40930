/*
 * Shares chat state as a flow, and updates are requested per chat id.
 */
package repository

import chat.ChatState
import kotlinx.coroutines.flow.SharedFlow

interface ChatStateSource {

    fun getChatState(): SharedFlow<ChatState>

    suspend fun updateChatState(chatId: String)
}
