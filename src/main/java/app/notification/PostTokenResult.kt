/*
 * Status and message text returned after a token is posted.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class PostTokenResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
)
