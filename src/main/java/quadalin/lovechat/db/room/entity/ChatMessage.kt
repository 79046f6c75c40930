/*
 * Serializable chat message whose integer type maps to a ChatMessageType.
 */
package quadalin.lovechat.db.room.entity

import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class ChatMessage(
    val text: String,
    val type: Int
) : Serializable {
    /**
     * Set to the creation time; being declared in the body, it is left out of equals, hashCode and
     * copy.
     */
    val sendDate: Date = Calendar.getInstance().time

    /**
     * Any type besides 0, 1 and -1 counts as outgoing, so 5 gives OUTGOING.
     */
    val messageType: ChatMessageType
        get() = when (type) {
            0 -> ChatMessageType.OUTGOING
            1 -> ChatMessageType.INCOMING
            -1 -> ChatMessageType.SYSTEM
            else -> ChatMessageType.OUTGOING
        }

    val isIncoming: Boolean
        get() = messageType == ChatMessageType.INCOMING

    val isOutgoing: Boolean
        get() = messageType == ChatMessageType.OUTGOING

    val isSystem: Boolean
        get() = messageType == ChatMessageType.SYSTEM
}
