/*
 * Wraps a list of notifications with a separate count and parcels both. The list is written as a
 * length followed by each item, with the count appended last.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationInform(val notifications: List<Notification>, val count: Long) : Parcelable {
    /**
     * Reads the list length first, then that many notifications, then the count, matching the
     * write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { mutableListOf<Notification>().apply {
            repeat(readInt()) {
                add(Notification.createFromParcel(parcel))
            }
        }},
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notifications.size)
        notifications.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The count is stored on its own and is not derived from the list size.
        parcel.writeLong(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationInform> {
        override fun createFromParcel(parcel: Parcel): NotificationInform {
            return NotificationInform(parcel)
        }

        override fun newArray(size: Int): Array<NotificationInform?> {
            return arrayOfNulls(size)
        }
    }
}
