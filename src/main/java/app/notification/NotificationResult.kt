/*
 * Wraps a notification response: status and message text plus the list of NotificationData items.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class NotificationResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: List<NotificationData>,
    @SerializedName("message")
    val message: String
)
