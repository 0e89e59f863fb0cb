/*
 * Holds one advertisement entry that Gson reads from the active_ad JSON array, mapping snake_case
 * keys onto camelCase properties.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class ActiveAd(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("ads_image")
    val adsImage: String,
    @SerializedName("banner_link")
    val bannerLink: String,
    @SerializedName("status")
    val status: Int
)
