/*
 * Holds one notification record as read by Gson. created_at and updated_at stay raw strings rather
 * than parsed dates.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("device_token_id")
    val deviceTokenId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
