/*
 * Pairs a UserResponse with a list of UserChatResponse entries read from the "user" and "chats"
 * keys; both are lateinit and must be set before equals, hashCode or toString run.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class CurrentUserResponse {
    @SerializedName("user")
    lateinit var user: UserResponse
        private set

    @SerializedName("chats")
    lateinit var chats: List<UserChatResponse>
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CurrentUserResponse) {
            return false
        }

        if (user != other.user) {
            return false
        }

        // List equality compares element by element in order, so the same chats in a different
        // order are unequal.
        if (chats != other.chats) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = user.hashCode()
        result = 31 * result + chats.hashCode()
        return result
    }

    override fun toString(): String = "CurrentUserResponse(user=$user, chats=$chats)"
}
