/*
 * Gson model carrying only whether a subscription is now active.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class SubscribeResponse(
    @c_2("is_subscribed") val isSubscribed: Boolean
)
