package request

import com.google.gson.annotations.SerializedName

/**
 * Body of a new comment; the chat goes in the path.
 */
data class CommentRequest(
    @SerializedName("message") val message: String
)
