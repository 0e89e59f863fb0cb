/*
 * Describes one article in the topViewsArticles list; it has the same shape as RecentArticle, so
 * Gson maps the same JSON keys either way.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class TopViewsArticle(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("feature_image")
    val featureImage: String,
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
