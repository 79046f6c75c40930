/*
 * Loads notifications, maps each one with NotificationMapper and pairs the list with the server's
 * count. Marking them read calls the clear endpoint.
 */
package repository

import api.StoryApi
import nn.NotificationMapper
import quadalin.lovechat.model.entity.NotificationInform

class NotificationRepository(
    private val apiService: StoryApi
) : NotificationSource {

    override suspend fun getNotificationInform(): NotificationInform {
        val result = apiService.getNotifications()
        val notifications = result.notifications
        // The count is taken from the response as sent, not computed from the mapped list.
        return NotificationInform(
            notifications.map { notification -> NotificationMapper.map(notification) },
            result.count
        )
    }

    override suspend fun markNotificationsRead() {
        apiService.clearNotifications()
    }
}
