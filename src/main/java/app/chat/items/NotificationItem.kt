/*
 * Holds one notification, a flag and a tap action, and bind copies all three into the row's
 * binding; fullPreviewAllowed goes to the binding's isRead variable and defaults to false.
 */
package app.chat.items

import app.databinding.NotificationItemBinding
import quadalin.lovechat.model.entity.Notification
import app.list.ListItem
import quadalin.storyreader.R

/** Row of one notification; fullPreviewAllowed shows its marker. */
class NotificationItem : ListItem<NotificationItemBinding>() {
    var notification: Notification? = null
    var fullPreviewAllowed: Boolean = false
    var onClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_notification

    override fun bind(binding: NotificationItemBinding) {
        binding.setNotification(notification)
        binding.setIsRead(fullPreviewAllowed)
        binding.setOnClick(onClick)
    }
}
