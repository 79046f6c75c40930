package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact
import java.util.Date

/**
 * Represents a chat in the catalog.
 *
 * @property id The unique identifier of the chat.
 * @property name The name of the chat.
 * @property description The description of the chat.
 * @property firstName The first name.
 * @property avatarUrl The URL of the chat's avatar.
 * @property likes The number of likes the chat has.
 * @property chat The content of the chat.
 * @property owner The user who owns the chat.
 * @property isLiked Whether the current user has liked this chat.
 * @property isCommentEnabled Whether comments are enabled for this chat.
 * @property commentCount The number of comments on this chat.
 * @property viewCount The number of views this chat has.
 * @property animation The animation used in this chat.
 * @property createdAt The date when the chat was created.
 * @property category The category of the chat.
 * @property coverUrl The URL of the cover image.
 * @property rating The rating of the chat.
 * @property isNew Whether this chat is marked as new.
 * @property isHot Whether this chat is marked as hot.
 */
data class CatalogChat(
    override val id: String,
    override val name: String,
    override val description: String,
    override val firstName: String,
    override val avatarUrl: String?,
    override val likes : Long,
    override val chat: String,
    override val owner: User? = null,
    override val isLiked: Boolean = false,
    override val isCommentEnabled: Boolean = true,
    override val commentCount: Long = 0L,
    override val viewCount: Long = 0L,
    override val animation: String? = null,
    override val createdAt: Date? = null,
    val category: String? = null,
    val coverUrl: String? = null,
    val rating: Float? = 4.5f,
    val isNew: Boolean = false,
    val isHot: Boolean = false,
) : ServerChat, Parcelable
{
    /**
     * The likes formatted for display.
     */
    val likesFormatted: String get() = likes.formatCompact()

    /**
     * The views formatted for display.
     */
    val viewsFormatted: String get() = viewCount.formatCompact()

    // The write order must match the positional argument order in createFromParcel exactly. A
    // shift in one field breaks every read after it.
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        output.writeString(name)
        output.writeString(description)
        output.writeString(firstName)
        output.writeString(avatarUrl)
        output.writeLong(likes)
        output.writeString(chat)
        // Nullable objects and floats get an int flag first: 0 means null, and 1 means the value
        // follows.
        if (owner == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            owner.writeToParcel(output, flags)
        }
        // Booleans travel as ints, and any nonzero value reads back as true.
        output.writeInt(if (isLiked) 1 else 0)
        output.writeInt(if (isCommentEnabled) 1 else 0)
        output.writeLong(commentCount)
        output.writeLong(viewCount)
        output.writeString(animation)
        // Date is written as a Serializable, so null is carried without a separate flag.
        output.writeSerializable(createdAt)
        output.writeString(category)
        output.writeString(coverUrl)
        // A null rating comes back as null rather than the 4.5 default.
        if (rating == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeFloat(rating)
        }
        output.writeInt(if (isNew) 1 else 0)
        output.writeInt(if (isHot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatalogChat>


    {
        override fun createFromParcel(parcel: Parcel): CatalogChat {
            // The required strings throw if null is read, and the arguments line up with the write
            // order above.
            return CatalogChat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CatalogChat?> {
            return arrayOfNulls(size)
        }
    }
}
