/*
 * Top-level response envelope that Gson parses first; its data field leads to every list.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class HomeResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String
)
