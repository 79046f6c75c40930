package quadalin.lovechat.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an avatar with a unique identifier, image URL, and group.
 *
 * @property id The unique identifier of the avatar.
 * @property imageUrl The URL of the avatar's image.
 * @property group The group to which the avatar belongs.
 */
data class Avatar(
    val id: String,
    val imageUrl: String,
    val group: String,
) : Parcelable

{
    // Writes the three fields in declaration order. createFromParcel reads them back in that same
    // order, so any change must be made in both places.
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        output.writeString(imageUrl)
        output.writeString(group)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Avatar>

    {
        override fun createFromParcel(parcel: Parcel): Avatar
        {
            // Each `!!` throws if a null string is read. writeToParcel never writes null, because
            // every field is non-null.
            return Avatar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Avatar?>
        {
            return arrayOfNulls(size)
        }
    }
}
