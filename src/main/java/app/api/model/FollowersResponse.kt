/*
 * Gson model for a page of followers plus their total count.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class FollowersResponse(
    @c_2("followers") val users: List<UserResponse>,
    @c_2("count") val count: Long
)
