/*
 * Holds one article as Gson maps it from JSON, with each property filled from the key named in its
 * @SerializedName. The nested Media list and the Category object are parsed the same way.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("feature_image")
    val featureImage: String,
    @SerializedName("media")
    val media: List<Media>,
    @SerializedName("view_counts")
    val viewCounts: Int,
    @SerializedName("avg_rating")
    val avgRating: Double,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("isRated")
    val isRated: Boolean,
    @SerializedName("category")
    val category: Category
)
