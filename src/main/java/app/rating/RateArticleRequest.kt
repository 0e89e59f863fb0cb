/*
 * Request body that Gson writes as JSON: a Float rating plus the device name and uuid.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RateArticleRequest(
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("device_name")
    val device_name: String,
    @SerializedName("device_uuid")
    val device_uuid: String
)
