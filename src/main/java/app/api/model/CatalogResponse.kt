package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The catalog stories of one language.
 */
data class CatalogResponse(
    @SerializedName("chats") val chats: List<CatalogChatResponse>
)
