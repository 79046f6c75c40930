package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The published chats that wait for a moderator.
 */
data class ModerationChatsResponse(
    @SerializedName("chats") val chats: List<ChatResponse>
)
