package quadalin.lovechat.model.entity

import java.io.Serializable

/**
 * The JSON format of a chat.
 *
 * @property imageUrl The url of the image.
 * @property name The conversation name.
 * @property messages All of the messages.
 */
data class ChatJsonFormat(
    val imageUrl: String,
    val name: String,
    val messages: List<ChatJsonFormatMessage> = emptyList(),
) : Serializable
