/*
 * Describes the category object nested inside each article, which Gson fills from its JSON keys.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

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
