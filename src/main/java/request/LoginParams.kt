package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the login: the sign-in id token and the push token, which may be missing.
 */
data class LoginParams(
    @SerializedName("id_token") val idToken: String,
    @SerializedName("push_token") val pushToken: String?
)
