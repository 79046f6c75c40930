/*
 * Gson model of one chat record with its text, counters, optional avatar and animation, and an
 * owning user.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

data class SandboxChatResponse(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("description") val description: String,
    @c_2("avatar_url") val avatarUrl: String?,
    @c_2("first_name") val firstName: String,
    @c_2("chat") val chat: String,
    @c_2("likes") val likes: Long,
    @c_2("user") val owner: UserResponse?,
    @c_2("is_comment_enabled") val isCommentEnabled: Boolean,
    @c_2("comment_count") val commentCount: Long,
    @c_2("views") val views: Long,
    @c_2("animation") val animation: String?,
    @c_2("created_at") val createdAt: Date
)
