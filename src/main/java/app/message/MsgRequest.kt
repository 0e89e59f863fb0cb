package app.message

import com.google.gson.annotations.SerializedName

/**
 * Contact form body.
 */
data class MsgRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("message")
    val message: String
)
