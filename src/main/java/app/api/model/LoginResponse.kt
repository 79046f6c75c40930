/*
 * Gson model of a login reply: an access token with its type, plus a user and that user's chats.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class LoginResponse(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("data") val data: UserData
) {
    /**
     * Holds the JSON data object, which nests the user and their chat list.
     */
    data class UserData(
        @c_2("user") val user: UserResponse,
        @c_2("chats") val chats: List<UserChatResponse>
    )
}
