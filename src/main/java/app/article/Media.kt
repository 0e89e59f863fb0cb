/*
 * One media entry of an article, made of a type and a path.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("type")
    val type: String,
    @SerializedName("path")
    val path: String
)
