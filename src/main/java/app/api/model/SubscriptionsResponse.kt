/*
 * Gson model for a page of subscriptions plus their total count.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionsResponse(
    @c_2("subscriptions") val users: List<UserResponse>,
    @c_2("count") val count: Long
)
