/*
 * Gson model of a user with subscriber and like totals, a numeric role, and an optional chats
 * count.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class UserResponse(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("description") val description: String?,
    @c_2("photo_url") val photoUrl: String,
    @c_2("subscribers") val subscribers: Long,
    @c_2("likes") val likes: Long,
    @c_2("role") val role: Int,
    @c_2("chats_count") val chatsCount: Long?
)
