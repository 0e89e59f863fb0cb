package app.article2

import com.google.gson.annotations.SerializedName

/**
 * The found favourites of one page, in the order their uuids were sent.
 */
data class FavouriteArticlesData(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("articles")
    val articleData: List<ArticleData>
)
