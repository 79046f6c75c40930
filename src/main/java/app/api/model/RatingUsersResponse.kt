/*
 * Gson model of ranked users; absolute_position is nullable and may be absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class RatingUsersResponse(
    @c_2("users") val users: List<UserResponse>,
    @c_2("absolute_position") val absolutePosition: Long?
)
