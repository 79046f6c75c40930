/*
 * An immutable chat record that can travel through an Android Parcel and satisfies ServerChat.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in that same
 * order, so the two must always change together. The optional owner is written by User's own
 * parcel code in the middle of this record's data.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact
import java.util.Date

data class SandboxChat(
    override val id: String,
    override val name: String,
    override val description: String,
    override val firstName: String,
    override val avatarUrl: String?,
    override val likes: Long,
    override val chat: String,
    override val owner: User? = null,
    override val isCommentEnabled: Boolean = true,
    override val commentCount: Long = 0,
    override val viewCount: Long = 0,
    override val animation: String? = null,
    override val isLiked: Boolean = false,
    override val createdAt: Date? = null
) : ServerChat, Parcelable {

    /**
     * Each of these is recomputed by formatCompact on every read; nothing is cached.
     */
    val commentsFormatted get() = commentCount.formatCompact()
    val likesFormatted get() = likes.formatCompact()
    val viewsFormatted get() = viewCount.formatCompact()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(firstName)
        out.writeString(avatarUrl)
        out.writeLong(likes)
        out.writeString(chat)
        // A leading 0 marks a missing owner, 1 a present one
        val owner = owner
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The owner's bytes sit inline between chat and isCommentEnabled, so reading them back
            // needs User.CREATOR at exactly that point.
            owner.writeToParcel(out, flags)
        }
        // Booleans travel as 1 or 0 and are read back as true for any nonzero value.
        out.writeInt(if (isCommentEnabled) 1 else 0)
        out.writeLong(commentCount)
        out.writeLong(viewCount)
        out.writeString(animation)
        out.writeInt(if (isLiked) 1 else 0)
        // createdAt goes through Java serialization and is cast back to Date? when read, so a null
        // date survives the round trip.
        out.writeSerializable(createdAt)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SandboxChat> {
        /**
         * Each read must match writeToParcel's order. The non-null assertions throw if a required
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): SandboxChat =
            SandboxChat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?
            )

        override fun newArray(size: Int): Array<SandboxChat?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SandboxChat> = Creator()
    }
}
