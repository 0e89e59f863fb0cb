package app.article2

import app.article3.SearchArticlesData
import com.google.gson.annotations.SerializedName

/**
 * One page of the favourite articles, shaped like app.article3.SearchArticlesResult.
 */
data class FavouriteArticleResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: SearchArticlesData,
    @SerializedName("message")
    val message: String
)
