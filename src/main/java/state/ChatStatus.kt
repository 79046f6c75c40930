package state

/**
 * What the reader knows about the chat on the server: its id (null for a chat that never came
 * from the server) and whether it is liked.
 */
data class ChatStatus(val chatId: String?, val liked: Boolean) {
    val hasComplain: Boolean get() = chatId != null
    val hasBadge: Boolean get() = chatId != null
    val hasAvatar: Boolean get() = liked
}
