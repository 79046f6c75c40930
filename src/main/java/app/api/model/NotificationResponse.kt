/*
 * Gson model of one notification; its type, chat and comment may be null, while title, body and
 * created_at are always declared.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

data class NotificationResponse(
    @c_2("id") val id: String,
    @c_2("type") val type: String?,
    @c_2("chat") val chat: UserChatResponse?,
    @c_2("comment") val comment: CommentResponse?,
    @c_2("title") val title: String,
    @c_2("body") val body: String,
    @c_2("created_at") val createdAt: Date
)
