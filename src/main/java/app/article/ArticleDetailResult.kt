/*
 * A response envelope that wraps one ArticleData in a status and a message.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleDetailResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: ArticleData,
    @SerializedName("message")
    val message: String
)
