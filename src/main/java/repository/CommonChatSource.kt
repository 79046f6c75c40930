/*
 * Operations on shared chats: listing them, liking or unliking, hiding or unhiding, and deleting a
 * comment by id.
 */
package repository

import quadalin.lovechat.model.entity.CommonChat

interface CommonChatSource {

    suspend fun getCommonChats(): List<CommonChat>

    suspend fun likeChat(chatId: String)

    suspend fun unlikeChat(chatId: String)

    suspend fun hideChat(chatId: String)

    suspend fun unhideChat(chatId: String)

    suspend fun deleteComment(commentId: String)
}
