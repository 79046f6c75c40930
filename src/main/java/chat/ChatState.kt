package chat

/** A like (PLUS) or its withdrawal (MINUS) of one chat, as LikeChatRepository announces it. */
data class ChatState(val chatId: String, val liked: Type) {
    /** A like count after this change. */
    fun likesAfter(likes: Long) = likes + if (liked.value) 1 else -1

    enum class Type(val value: Boolean) { PLUS(true), MINUS(false) }
}
