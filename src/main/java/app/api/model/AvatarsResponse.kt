package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The avatars a writer can pick for a story.
 */
data class AvatarsResponse(
    @SerializedName("avatars") val avatars: List<AvatarResponse>
) {
    data class AvatarResponse(
        @SerializedName("id") val id: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("group") val group: String
    )
}
