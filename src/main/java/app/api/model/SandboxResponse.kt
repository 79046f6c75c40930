package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One sandbox list (popular, newest or actual) of one language.
 */
data class SandboxResponse(
    @SerializedName("chats") val chats: List<SandboxChatResponse>
)
