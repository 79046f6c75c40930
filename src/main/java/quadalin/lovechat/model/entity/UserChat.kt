/*
 * Holds one chat entry with its counts, owner and dates, gives display strings for them, and
 * writes itself to and reads itself from an Android Parcel. Parcel values are positional, so
 * Creator must read fields in exactly the order writeToParcel writes them, and any added or
 * reordered field must change both.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact
import java.util.Date
import app.ext.DateFormatter

data class UserChat(
    override val id: String,
    override val name: String,
    override val description: String,
    override val firstName: String,
    override val avatarUrl: String?,
    override val likes: Long,
    override val chat: String,
    override val isLiked: Boolean = false,
    override val owner: User? = null,
    override val isCommentEnabled: Boolean = true,
    override val commentCount: Long = 0,
    override val viewCount: Long = 0,
    override val animation: String? = null,
    override val createdAt: Date? = null,
    val isModerated: Boolean
) : ServerChat, Parcelable {

    // A chat counts as hot once it has more than 100 likes.
    val isHot: Boolean
        get() = likes > 100

    val commentsFormatted: String
        get() = commentCount.formatCompact()

    /**
     * Null when createdAt is null; otherwise a formatter is fetched on every access.
     */
    val createdAtFormatted: String?
        get() = createdAt?.let { DateFormatter.formatter().format(it) }

    val likesFormatted: String
        get() = likes.formatCompact()

    val viewsFormatted: String
        get() = viewCount.formatCompact()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.description)
        out.writeString(this.firstName)
        out.writeString(this.avatarUrl)
        out.writeLong(this.likes)
        out.writeString(this.chat)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (this.isLiked) 1 else 0)
        // A 1 or 0 marker comes before the owner so the reader knows whether User data follows
        // inline.
        if (this.owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.owner.writeToParcel(out, flags)
        }
        out.writeInt(if (this.isCommentEnabled) 1 else 0)
        out.writeLong(this.commentCount)
        out.writeLong(this.viewCount)
        out.writeString(this.animation)
        // Written as a Serializable so that null is allowed, then cast back to Date? on read.
        out.writeSerializable(this.createdAt)
        out.writeInt(if (this.isModerated) 1 else 0)
    }

    class Creator : Parcelable.Creator<UserChat> {
        /**
         * The !! assertions mean that a null id, name, description, firstName or chat in the
         * parcel throws on read.
         */
        override fun createFromParcel(parcel: Parcel) = UserChat(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<UserChat>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserChat> = Creator()
    }

}
