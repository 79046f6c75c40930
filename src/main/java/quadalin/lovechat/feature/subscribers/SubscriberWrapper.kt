/*
 * Pairs a user with subscription and loading flags, and writes them to a Parcel by hand so that an
 * item can be saved and restored.
 */
package quadalin.lovechat.feature.subscribers

import android.os.Parcel
import android.os.Parcelable
import quadalin.lovechat.model.entity.User

data class SubscriberWrapper(
    val user: User,
    val isSubscribed: Boolean = true,
    val isLoading: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            user.writeToParcel(this, flags)
            // Booleans are written as the ints 1 or 0. createFromParcel must read the user first,
            // then these two ints in the same order.
            writeInt(if (isSubscribed) 1 else 0)
            writeInt(if (isLoading) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriberWrapper> {
        override fun createFromParcel(parcel: Parcel) = SubscriberWrapper(
            user = User.CREATOR.createFromParcel(parcel),
            isSubscribed = parcel.readInt() != 0,
            isLoading = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SubscriberWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
