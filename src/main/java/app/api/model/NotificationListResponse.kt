/*
 * Gson model for a list of notifications plus a total count.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class NotificationListResponse(
    @c_2("notifications") val notifications: List<NotificationResponse>,
    @c_2("count") val count: Long
)
