package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the chat-addition statistic: the chat a reader added.
 */
data class ChatAdditionStat(
    @SerializedName("chat_id") val chatId: String
)
