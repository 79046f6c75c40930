/*
 * Gson model holding a user and a list of that user's chats.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class PublishChatResponse(
    @c_2("user") val user: UserResponse,
    @c_2("chats") val chats: List<UserChatResponse>
)
