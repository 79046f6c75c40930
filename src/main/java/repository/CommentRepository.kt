/*
 * Posts and loads a chat's comments through the story API and maps each returned comment into a
 * CommentList.
 */
package repository

import api.StoryApi
import mapper.toComment
import request.CommentRequest
import quadalin.lovechat.model.entity.CommentList

class CommentRepository(private val apiService: StoryApi) : CommentSource {

    /**
     * The result is the comment list carried by the post response, not only the message just sent.
     */
    override suspend fun sendComment(chatId: String, message: String): CommentList {
        val response = apiService.postComment(chatId, CommentRequest(message))
        return CommentList(response.comments.map { toComment(it) })
    }

    override suspend fun getLastComments(chatId: String): CommentList {
        val response = apiService.getComments(chatId)
        return CommentList(response.comments.map { toComment(it) })
    }
}
