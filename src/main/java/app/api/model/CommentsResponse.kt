package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The comments of one chat, answered by both getComments and postComment.
 */
data class CommentsResponse(
    @SerializedName("comments") val comments: List<CommentResponse>
)
