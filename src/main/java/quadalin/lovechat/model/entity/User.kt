/*
 * A parcelable user profile with its counters formatted for display and a moderator check.
 * writeToParcel and Creator must keep the same field order, because SandboxChat embeds this exact
 * layout inside its own parcel.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact

data class User(
    val id: String,
    val name: String?,
    val description: String?,
    val photoUrl: String?,
    val subscribers: Long,
    val likes: Long,
    val role: Int,
    val chatsCount: Long? = null
) : Parcelable {

    /**
     * This is null when chatsCount is absent, unlike the other two formatted counters.
     */
    val chatsFormatted get() = chatsCount?.formatCompact()
    val likesFormatted get() = likes.formatCompact()
    val subscribersFormatted get() = subscribers.formatCompact()
    /**
     * This is true only when role is exactly 100. Any other value, larger ones included, gives
     * false.
     */
    val isModerator get() = role == 100

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(photoUrl)
        out.writeLong(subscribers)
        out.writeLong(likes)
        out.writeInt(role)
        // A leading 0 marks a missing count, 1 a present one
        val chatsCount = chatsCount
        if (chatsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, chatsCount 5 writes 1 and then 5, while null writes a single 0.
            // Creator's readInt decides whether a long follows.
            out.writeLong(chatsCount)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User =
            User(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
