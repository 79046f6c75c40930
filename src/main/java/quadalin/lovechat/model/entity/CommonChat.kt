/*
 * Holds a chat as received from the server, adds display-only extras, and lets it pass between
 * Android components as a Parcel. The formatted getters turn the raw counts and the date into
 * display strings on every read and cache nothing. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order with the same encodings. A new field therefore has to
 * be added at the same position in both methods. Booleans travel as ints, and the nullable owner
 * and rating carry a presence int before their value.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.DateFormatter
import app.ext.formatCompact
import java.util.Date

data class CommonChat(
    override val id: String,
    override val name: String,
    override val description: String,
    override val firstName: String,
    override val avatarUrl: String?,
    override val likes: Long,
    override val chat: String,
    override val owner: User? = null,
    override val isLiked: Boolean = false,
    override val isCommentEnabled: Boolean = true,
    override val commentCount: Long = 0,
    override val viewCount: Long = 0,
    override val animation: String? = null,
    override val createdAt: Date? = null,
    val category: String? = null,
    val coverUrl: String? = null,
    val rating: Float? = 4.5f,
    val isNew: Boolean = false,
    val isHot: Boolean = false
) : ServerChat, Parcelable {

    /**
     * Null when createdAt is null; otherwise the date is formatted anew with
     * DateFormatter.formatter() on each access.
     */
    val createdAtFormatted: String?
        get() = createdAt?.let { DateFormatter.formatter().format(it) }
    /**
     * Like the two getters below, this is recomputed through formatCompact on every read, so
     * changes to likes in a copy show up at once.
     */
    val likesFormatted: String
        get() = likes.formatCompact()
    val viewsFormatted: String
        get() = viewCount.formatCompact()
    val commentsFormatted: String
        get() = commentCount.formatCompact()

    /**
     * The write order here is the read order in createFromParcel; swapping two writes of the same
     * type would silently swap the values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(firstName)
        writeString(avatarUrl)
        writeLong(likes)
        writeString(chat)
        // Nullable values are preceded by a presence flag
        if (owner == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The owner is written inline at this position, so the reader restores it with
            // User.CREATOR from the same parcel rather than from a nested one.
            owner.writeToParcel(parcel, flags)
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isLiked) 1 else 0)
        writeInt(if (isCommentEnabled) 1 else 0)
        writeLong(commentCount)
        writeLong(viewCount)
        writeString(animation)
        // writeSerializable also accepts a null date, which is why the reader casts to Date? here.
        writeSerializable(createdAt)
        writeString(category)
        writeString(coverUrl)
        // For example, a null rating writes only 0, while 4.5f writes 1 followed by 4.5f.
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(rating)
        }
        writeInt(if (isNew) 1 else 0)
        writeInt(if (isHot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonChat> {
        override fun createFromParcel(parcel: Parcel): CommonChat = with(parcel) {
            // The first seven arguments are positional and follow the constructor order; the !!
            // reads match fields that are never written as null.
            return CommonChat(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readLong(),
                readString()!!,
                owner = if (readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                isLiked = readInt() != 0,
                isCommentEnabled = readInt() != 0,
                commentCount = readLong(),
                viewCount = readLong(),
                animation = readString(),
                createdAt = readSerializable() as Date?,
                category = readString(),
                coverUrl = readString(),
                rating = if (readInt() == 0) null else readFloat(),
                isNew = readInt() != 0,
                isHot = readInt() != 0
            )
        }

        /**
         * Android uses this to build typed arrays when unparceling lists.
         */
        override fun newArray(size: Int): Array<CommonChat?> = arrayOfNulls(size)
    }

}
