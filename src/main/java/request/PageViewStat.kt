package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the page-view statistic: the chat whose page was viewed.
 */
data class PageViewStat(
    @SerializedName("chat_id") val chatId: String
)
