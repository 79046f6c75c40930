package quadalin.lovechat.model.entity

import java.io.Serializable

/**
 * The chat json format message.
 *
 * @property text The message text.
 * @property type The type of message.
 */
data class ChatJsonFormatMessage(
    val text: String,
    val type: Int,
) : Serializable
