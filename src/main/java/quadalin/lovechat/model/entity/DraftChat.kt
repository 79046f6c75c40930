/*
 * Holds a chat being edited locally, with its lifecycle status, timestamps and optional publishing
 * links, and can be passed around as a Parcel. The isDraft, isReady and isPublish flags are
 * derived from status. isShared and hasDeepLink are derived from the optional productId and
 * deepLink. As in the server model, writeToParcel and createFromParcel must stay in the same field
 * order.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.list.Identifiable
import java.util.Date
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

/**
 * Хранит данные в формате черновика
 */
data class DraftChat(
    override val id: String,
    val name: String?,
    val description: String?,
    val chat: ChatJsonFormat,
    val status: DraftStatus,
    val createdAt: Date,
    val updatedAt: Date,
    val productId: String? = null,
    val deepLink: String? = null
) : Identifiable, Parcelable {

    /**
     * A null or empty name shows the maker_no_name placeholder resource; "My chat" is shown as the
     * literal string.
     */
    val nameFormatted: TextResource
        get() = if (name.isNullOrEmpty()) {
            TextResourceFactory.fromRes(R.string.maker_no_name)
        } else {
            TextResourceFactory.fromString(name)
        }

    val isDraft: Boolean
        get() = status == DraftStatus.DRAFT

    val isReady: Boolean
        get() = status == DraftStatus.READY_TO_PUBLISH

    /**
     * Any non-null productId counts, unlike hasDeepLink below, which also treats an empty value as
     * absent.
     */
    val isShared: Boolean
        get() = productId != null

    fun hasDeepLink(): Boolean = !deepLink.isNullOrEmpty()

    val isPublish: Boolean
        get() = status == DraftStatus.PUBLISH

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeSerializable(chat)
        // The status is stored by its constant name, so renaming a DraftStatus constant makes
        // older parcels fail in valueOf.
        writeString(status.name)
        writeSerializable(createdAt)
        writeSerializable(updatedAt)
        writeString(productId)
        writeString(deepLink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DraftChat> {
        override fun createFromParcel(parcel: Parcel): DraftChat = with(parcel) {
            // DraftStatus.valueOf throws IllegalArgumentException on an unknown name, and both
            // dates are cast as non-null because they are always written.
            return DraftChat(
                readString()!!,
                readString(),
                readString(),
                readSerializable() as ChatJsonFormat,
                DraftStatus.valueOf(readString()!!),
                readSerializable() as Date,
                readSerializable() as Date,
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<DraftChat?> {
            return arrayOfNulls(size)
        }
    }
}
