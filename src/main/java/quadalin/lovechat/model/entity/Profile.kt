/*
 * Groups a user with a chat count, a list of chats, and subscription and block flags, and parcels
 * them. The user comes first, then the count, then the chat list as a length and its items, then
 * the two flags as ints. Reading must follow the same order.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact

data class Profile(
        val user: User,
        val chatCount: Long,
        val chats: List<CommonChat>,
        val isSubscribed: Boolean,
        val isBlocked: Boolean
) : Parcelable {

    /**
     * The nested User is read first, so its parcel layout must precede the count here.
     */
    constructor(parcel: Parcel) : this(
            User.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            mutableListOf<CommonChat>().apply {
                // The list length is read as an int, and that many chats are then read in order.
                val c = parcel.readInt()
                repeat(c) {
                    add(CommonChat.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, flags)
        parcel.writeLong(chatCount)
        with(chats) {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isSubscribed) 1 else 0)
        parcel.writeInt(if (isBlocked) 1 else 0)
    }

    /**
     * Formats chatCount, which is kept separately and may differ from chats.size.
     */
    fun getChatCountFormatted(): String {
        return chatCount.formatCompact()
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
