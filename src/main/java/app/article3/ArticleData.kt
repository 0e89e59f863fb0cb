/*
 * Holds one article as Gson maps it from JSON, binding snake_case keys such as publish_date and
 * view_counts to camelCase properties.
 */
package app.article3

import com.google.gson.annotations.SerializedName

/**
 * The category key nests a Category object, and media keeps elements of any type.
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
