package chatinfo

/** The title, character name and description of a chat being made. */
data class ChatInfo(val title: String, val name: String, val description: String)
