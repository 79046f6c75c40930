/*
 * Carries one comment as Gson reads it: its id, author, text, like count and creation time, all
 * readable from outside but assignable only within the class. equals and hashCode use all five
 * properties in the same order.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

class CommentResponse {
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("user")
    lateinit var user: UserResponse
        private set

    @SerializedName("message")
    lateinit var message: String
        private set

    @SerializedName("likes")
    var likes: Long = 0
        private set

    @SerializedName("created_at")
    lateinit var createdAt: Date
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CommentResponse) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (user != other.user) {
            return false
        }

        if (message != other.message) {
            return false
        }

        if (likes != other.likes) {
            return false
        }

        if (createdAt != other.createdAt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + message.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so likes = 7 contributes 7.
        result = 31 * result + likes.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String = "CommentResponse(id=$id, user=$user, message=$message, likes=$likes, createdAt=$createdAt)"
}
