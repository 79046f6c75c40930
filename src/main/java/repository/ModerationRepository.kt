/*
 * Provides the common chat source from moderation endpoints. getCommonChats maps the moderation
 * chat list with CommonChatMapper, and each action method passes its id to a single API call.
 */
package repository

import api.StoryApi
import nn.CommonChatMapper
import quadalin.lovechat.model.entity.CommonChat

class ModerationRepository(
    private val apiService: StoryApi
) : CommonChatSource {

    override suspend fun getCommonChats(): List<CommonChat> {
        val response = apiService.getModerationChats()
        val chats = response.chats
        return chats.map { chat ->
            CommonChatMapper.map(chat)
        }
    }

    /**
     * Like, unlike, hide and unhide call deleteChat, rejectChat, approveChat and complainChat, in
     * that order. No response is read back.
     */
    override suspend fun likeChat(chatId: String) {
        apiService.deleteChat(chatId)
    }

    override suspend fun unlikeChat(chatId: String) {
        apiService.rejectChat(chatId)
    }

    override suspend fun hideChat(chatId: String) {
        apiService.approveChat(chatId)
    }

    override suspend fun unhideChat(chatId: String) {
        apiService.complainChat(chatId)
    }

    override suspend fun deleteComment(commentId: String) {
        apiService.deleteComment(commentId)
    }
}
