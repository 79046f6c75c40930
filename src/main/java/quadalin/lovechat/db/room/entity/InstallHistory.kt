/*
 * Serializable link from a local chat id to a server chat id.
 */
package quadalin.lovechat.db.room.entity

import java.io.Serializable

data class InstallHistory(
    val localChatId: Long,
    val serverChatId: String
): Serializable
