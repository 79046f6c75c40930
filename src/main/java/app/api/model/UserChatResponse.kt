/*
 * Gson model of a chat owned by a user, with app and language tags, a moderation flag, text,
 * counters and creation time.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

data class UserChatResponse(
    @c_2("id") val id: String,
    @c_2("app") val app: String,
    @c_2("language") val language: String,
    @c_2("name") val name: String,
    @c_2("description") val description: String,
    @c_2("first_name") val firstName: String,
    @c_2("avatar_url") val avatarUrl: String?,
    @c_2("likes") val likes: Long,
    @c_2("is_moderated") val isModerated: Boolean,
    @c_2("chat") val chat: String,
    @c_2("views") val views: Long,
    @c_2("comment_count") val commentCount: Long,
    @c_2("created_at") val createdAt: Date
)
