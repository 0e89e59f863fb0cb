package app.category2

import com.google.gson.annotations.SerializedName

/**
 * Categories reply, for one page or for the full list (then a single page).
 */
data class CategoryResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: CategoryData,
    @SerializedName("message")
    val message: String
)
