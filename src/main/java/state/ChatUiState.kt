package state

/** What the reader's end of chat shows. */
data class ChatUiState(
    val isTheEnd: Boolean,
    val showComplain: Boolean,
    val showBadge: Boolean,
    val showAvatar: Boolean
)
