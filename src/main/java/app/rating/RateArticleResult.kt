/*
 * Status and message text that Gson reads from a rating response.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RateArticleResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
)
