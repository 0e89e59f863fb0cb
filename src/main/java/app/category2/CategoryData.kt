package app.category2

import app.article.Category
import com.google.gson.annotations.SerializedName

/**
 * categories are ordered by sortNumber; currentPage and lastPage drive the paging.
 */
data class CategoryData(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("categories")
    val categories: List<Category>
)
