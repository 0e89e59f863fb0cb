/*
 * The category nested in ArticleData, mapped by Gson from each @SerializedName key.
 */
package app.article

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
