/*
 * Gson model of a user's profile: the user, a chat count, some chats, and subscription and block
 * flags.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ProfileResponse(
    @c_2("user") val user: UserResponse,
    @c_2("chat_count") val chatCount: Long,
    @c_2("chats") val chats: List<ChatResponse>,
    @c_2("is_subscribed") val isSubscribed: Boolean,
    @c_2("is_blocked") val isBlocked: Boolean
)
