/*
 * Serializable chat holding its messages and the index of the current one.
 */
package quadalin.lovechat.db.room.entity

import java.io.Serializable

data class Chat(
    val id: Long,
    val imageUrl: String,
    val name: String,
    val currentMessageIndex: Int = 0,
    val messages: List<ChatMessage> = listOf()
): Serializable {
    /**
     * Both are fixed at construction; with three messages and index 2, lastMessage is messages[2]
     * and nextMessage is null.
     */
    val lastMessage: ChatMessage? = messages.getOrNull(currentMessageIndex)
    val nextMessage: ChatMessage? = messages.getOrNull(currentMessageIndex + 1)
    /**
     * A fresh random time on each read, such as 7 and 5 giving "07:05".
     */
    val lastDateFormatted: String
        get() = (1..12).random().toString().padStart(2, '0') +
                ":" +
                (1..59).random().toString().padStart(2, '0')
}
