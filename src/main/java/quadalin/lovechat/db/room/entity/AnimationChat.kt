/*
 * Serializable pairing of a local chat id with an animation string.
 */
package quadalin.lovechat.db.room.entity

import java.io.Serializable

data class AnimationChat(
        val localChatId: Long,
        val animation: String
): Serializable
