package chat

/** A like (PLUS) or its withdrawal (MINUS) of one chat, as LikeChatRepository announces it. */
data class ChatState(val chatId: String, val liked: Type) {
    enum class Type(val value: Boolean) { PLUS(true), MINUS(false) }
}
