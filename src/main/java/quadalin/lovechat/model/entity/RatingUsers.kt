/*
 * Holds a list of rated users and an optional absolute position, and parcels both. The list is
 * written as a length followed by each user, and the position is written behind an int presence
 * flag. Reading mirrors the same order.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable

data class RatingUsers(
    val users: List<User>,
    val absolutePosition: Long? = null
) : Parcelable {
    /**
     * Reads the user count and users, then a flag; the position Long is read only when the flag is
     * non-zero, otherwise it stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { mutableListOf<User>().apply {
            repeat(readInt()) {
                add(User.CREATOR.createFromParcel(parcel))
            }
        }},
        if (parcel.readInt() == 0)
            null
        else
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A 0 flag means no position; 1 is followed by the position as a long.
        absolutePosition.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }

    }

    /**
     * A null position gives null, and 0 gives the text "> 100"; any other value is printed as is,
     * so 42 gives "42".
     */
    fun getUserPositionFormatted(): String? {
        absolutePosition?.let {
            return if (it == 0L) "> 100" else "$it"
        } ?: return null
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingUsers> {
        override fun createFromParcel(parcel: Parcel): RatingUsers {
            return RatingUsers(parcel)
        }

        override fun newArray(size: Int): Array<RatingUsers?> {
            return arrayOfNulls(size)
        }
    }

}
