/*
 * Holds a chat as Gson reads it from JSON, with the same keys and property types as
 * CatalogChatResponse but as a separate class. Gson fills the properties, and other code can only
 * read them because each setter is private. Text fields that must be present and createdAt are
 * lateinit, optional ones are nullable, and numeric counts and flags fall back to 0 and false. All
 * eighteen properties feed equals, hashCode and toString, which must change together.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

class ChatResponse {
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("description")
    lateinit var description: String
        private set

    @SerializedName("category")
    var category: String? = null
        private set

    @SerializedName("avatar_url")
    var avatarUrl: String? = null
        private set

    @SerializedName("first_name")
    lateinit var firstName: String
        private set

    @SerializedName("cover_url")
    var coverUrl: String? = null
        private set

    @SerializedName("chat")
    lateinit var chat: String
        private set

    @SerializedName("rating")
    var rating: Float? = null
        private set

    @SerializedName("likes")
    var likes: Long = 0
        private set

    @SerializedName("is_new")
    var isNew: Boolean = false
        private set

    @SerializedName("is_hot")
    var isHot: Boolean = false
        private set

    @SerializedName("user")
    var owner: UserResponse? = null
        private set

    @SerializedName("is_comment_enabled")
    var isCommentEnabled: Boolean = false
        private set

    @SerializedName("comment_count")
    var commentCount: Long = 0
        private set

    @SerializedName("views")
    var views: Long = 0
        private set

    @SerializedName("animation")
    var animation: String? = null
        private set

    @SerializedName("created_at")
    lateinit var createdAt: Date
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // A ChatResponse and a CatalogChatResponse holding identical data still compare unequal,
        // because this type check fails first.
        if (other !is ChatResponse) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (description != other.description) {
            return false
        }

        if (category != other.category) {
            return false
        }

        if (avatarUrl != other.avatarUrl) {
            return false
        }

        if (firstName != other.firstName) {
            return false
        }

        if (coverUrl != other.coverUrl) {
            return false
        }

        if (chat != other.chat) {
            return false
        }

        if (rating != other.rating) {
            return false
        }

        if (likes != other.likes) {
            return false
        }

        if (isNew != other.isNew) {
            return false
        }

        if (isHot != other.isHot) {
            return false
        }

        // Depends on UserResponse's equals for the nested user object.
        if (owner != other.owner) {
            return false
        }

        if (isCommentEnabled != other.isCommentEnabled) {
            return false
        }

        if (commentCount != other.commentCount) {
            return false
        }

        if (views != other.views) {
            return false
        }

        if (animation != other.animation) {
            return false
        }

        if (createdAt != other.createdAt) {
            return false
        }
        return true
    }

    /**
     * Combines fields in the same order that equals checks them; each step is 31 times the running
     * value plus the field hash, and Int overflow wraps silently. A Long such as views = 5 hashes
     * to 5, and a true isNew adds 1.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + chat.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + likes.hashCode()
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (isHot) 1 else 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (if (isCommentEnabled) 1 else 0)
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + views.hashCode()
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        return result
    }

    /**
     * Builds the string from every property; on a partly filled instance it throws at the first
     * unset lateinit field it reads.
     */
    override fun toString(): String = "ChatResponse(id=$id, name=$name, description=$description, category=$category, avatarUrl=$avatarUrl, firstName=$firstName, coverUrl=$coverUrl, chat=$chat, rating=$rating, likes=$likes, isNew=$isNew, isHot=$isHot, owner=$owner, isCommentEnabled=$isCommentEnabled, commentCount=$commentCount, views=$views, animation=$animation, createdAt=$createdAt)"
}
