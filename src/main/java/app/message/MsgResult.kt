package app.message

import com.google.gson.annotations.SerializedName

/**
 * Reply to a contact message; message is shown to the user.
 */
data class MsgResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
)
