/*
 * Holds a chat owner's id, optional name and photo URL, and like total, and parcels them in a
 * fixed order. The secondary constructor must read the fields in the same order writeToParcel
 * writes them.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatCompact

data class OwnerChat(
    val id: String,
    val name: String?,
    val photoUrl: String?,
    val likes: Long,
) : Parcelable {

    /**
     * The id is asserted non-null, while name and photoUrl may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeLong(likes)
    }

    /**
     * Delegates formatting of the like total to formatCompact.
     */
    fun getLikesFormatted(): String {
        return likes.formatCompact()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerChat> {
        override fun createFromParcel(parcel: Parcel): OwnerChat {
            return OwnerChat(parcel)
        }

        override fun newArray(size: Int): Array<OwnerChat?> {
            return arrayOfNulls(size)
        }
    }
}
