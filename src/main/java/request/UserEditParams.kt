package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile edit: the new name and description.
 */
data class UserEditParams(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String
)
