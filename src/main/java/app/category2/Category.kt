package app.category2

import com.google.gson.annotations.SerializedName

/**
 * A category of the categories screen and the filter sheet; logo is a full image URL.
 */
data class Category(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("sort_number")
    val sortNumber: Int,
    @SerializedName("name")
    val name: String
)
