package app.article3

import com.google.gson.annotations.SerializedName

/**
 * One page of the article search. status is "success" when data holds the page; otherwise message
 * says why.
 */
data class SearchArticlesResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: SearchArticlesData,
    @SerializedName("message")
    val message: String
)
