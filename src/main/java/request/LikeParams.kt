package request

import com.google.gson.annotations.SerializedName

/**
 * Body of a like: the liked chat.
 */
data class LikeParams(
    @SerializedName("chat_id") val chatId: String
)
