package app.article2

import app.article3.Category
import com.google.gson.annotations.SerializedName

/**
 * A favourite article, with the same keys as app.article3.ArticleData; publishDate stays text.
 */
data class ArticleData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("feature_image")
    val featureImage: String,
    @SerializedName("media")
    val media: List<Any?>,
    @SerializedName("view_counts")
    val viewCounts: Int,
    @SerializedName("avg_rating")
    val avgRating: Double,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("category")
    val category: Category
)
