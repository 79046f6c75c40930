@file:JvmName("ChatJsonFormatKt")

package quadalin.lovechat.model.entity

import quadalin.lovechat.db.room.entity.ChatMessage

/**
 * Converts a Room [ChatMessage] to a JSON domain [ChatJsonFormatMessage].
 */
fun ChatMessage.toJsonDomain() = ChatJsonFormatMessage(text = text, type = type)

/**
 * Converts a JSON domain [ChatJsonFormatMessage] to a Room [ChatMessage].
 */
fun ChatJsonFormatMessage.toRoomDomain() = ChatMessage(text = text, type = type)
