/*
 * Loads summary notification information and marks the notifications as read.
 */
package repository

import quadalin.lovechat.model.entity.NotificationInform

interface NotificationSource {

    suspend fun getNotificationInform(): NotificationInform

    suspend fun markNotificationsRead()
}
