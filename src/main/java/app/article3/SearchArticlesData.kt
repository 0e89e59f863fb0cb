package app.article3

import com.google.gson.annotations.SerializedName

/**
 * currentPage is the page the server returned, lastPage the number of pages for the same filters.
 */
data class SearchArticlesData(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("articles")
    val articleData: List<ArticleData>
)
