/*
 * Holds one notification entry and moves it across Android Parcels by hand. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Optional nested objects are written behind an int presence flag. The type string
 * chooses both the icon and whether a full chat preview is allowed.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.text.ImageResource
import app.text.ImageResourceFactory
import kotlinx.parcelize.parcelableCreator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import quadalin.storyreader.R

data class Notification(
    val id: String,
    val type: String?,
    val chat: UserChat?,
    val comment: Comment?,
    val title: String,
    val body: String,
    val createdAt: Date
) : Parcelable {

    /**
     * Only the exact string "new_story" gives true; a null or other type gives false.
     */
    fun isAllowFullPreviewChat(): Boolean = type == "new_story"

    /**
     * A new formatter is built on each read, in the device's default locale, with a 12-hour clock;
     * for example, 14:05 on 3 March in an English locale gives "02:05 – 03 March".
     */
    val date: String
        get() = SimpleDateFormat("hh:mm – dd MMMM", Locale.getDefault()).format(createdAt)

    /**
     * Reads id, type, chat flag and chat, comment flag and comment, title, body, then date; id,
     * title and body are asserted non-null, so a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else
            UserChat.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0)
            null
        else
            parcelableCreator<Comment>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // A 0 flag means no chat follows; 1 means the chat's own parcel data comes next, which the
        // constructor reads only when the flag is non-zero.
        chat.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        comment.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.writeString(body)
        // The Date is stored as a Serializable, which the constructor casts back to Date.
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps the four known type strings to drawables; a null or unknown type gives no icon.
     */
    fun getIcon(): ImageResource? {
        return when (type) {
            "new_story" -> ImageResourceFactory.fromRes(R.drawable.ic_new_accent_16)
            "like" -> ImageResourceFactory.fromRes(R.drawable.ic_heart_accent_16)
            "comment" -> ImageResourceFactory.fromRes(R.drawable.ic_comment_accent_16)
            "moderation" -> ImageResourceFactory.fromRes(R.drawable.ic_moderation_accent_16)
            else -> null
        }
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
