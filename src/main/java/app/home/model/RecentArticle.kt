/*
 * Describes one article in the recentArticles list, with its nested Category; its fields match
 * TopViewsArticle one for one.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * publishDate keeps the raw JSON string, and nothing here parses it into a date.
 */
data class RecentArticle(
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
