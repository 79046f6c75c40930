package model

import quadalin.lovechat.db.room.entity.ChatMessage

/**
 * A message of the chat being made, with its position in the message list.
 */
data class IndexedMessage(val message: ChatMessage, val position: Int)
