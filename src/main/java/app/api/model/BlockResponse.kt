/*
 * Wraps one Gson-read is_blocked flag that only this class can assign; equality, hashing and
 * toString depend on that flag alone.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class BlockResponse {
    @SerializedName("is_blocked")
    var isBlocked: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BlockResponse) {
            return false
        }

        if (isBlocked != other.isBlocked) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal objects always hold the same flag, so mapping true to 1 and false to 0 gives a
        // consistent hash.
        val value: Int = if (isBlocked) 1 else 0
        return value
    }

    override fun toString(): String = "BlockResponse(isBlocked=$isBlocked)"
}
