/*
 * Writes a list of avatars to a parcel as a count followed by each avatar's fields, and rebuilds
 * it by reading that count, then that many avatars in order.
 */
package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Holds a list of [Avatar] items.
 *
 * @property avatars The ordered list of [Avatar] instances contained in this
 * collection.
 */
data class AvatarList(
    val avatars: List<Avatar>,
) : Parcelable


{
    override fun writeToParcel(output: Parcel, flags: Int) {
        // The count comes first so reading knows how many avatars follow; two avatars give the int
        // 2, then six strings.
        output.writeInt(avatars.size)
        for (avatar in avatars)
        {
            avatar.writeToParcel(output, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvatarList>
    {
        override fun createFromParcel(parcel: Parcel): AvatarList
        {
            val size = parcel.readInt()
            return AvatarList(
                ArrayList<Avatar>(size).apply {
                    repeat(size) {
                        // Reads one avatar's three strings in the order writeToParcel wrote them.
                        add(Avatar.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AvatarList?>
        {
            return arrayOfNulls(size)
        }
    }
}
