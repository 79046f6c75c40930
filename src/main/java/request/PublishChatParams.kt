package request

import com.google.gson.annotations.SerializedName

/**
 * Body of a publish: a draft's story with the app and language it is for. The keys match
 * UserChatResponse; chat is the story in the chat JSON format, as a string.
 */
data class PublishChatParams(
    @SerializedName("app") val app: String,
    @SerializedName("language") val language: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("chat") val chat: String
)
