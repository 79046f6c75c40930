/*
 * Abstraction for posting a comment to a chat and reading its latest comments.
 */
package repository

import quadalin.lovechat.model.entity.CommentList

interface CommentSource {

    suspend fun sendComment(chatId: String, message: String): CommentList

    suspend fun getLastComments(chatId: String): CommentList
}
