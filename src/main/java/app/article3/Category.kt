/*
 * Describes an article's category as Gson reads it, with sort_number bound to sortNumber as an
 * Int.
 */
package app.article3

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
