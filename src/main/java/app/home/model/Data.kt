/*
 * Groups the three lists under the response's data key: recent articles, most-viewed articles and
 * active ads.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("recentArticles")
    val recentArticles: List<RecentArticle>,
    @SerializedName("topViewsArticles")
    val topViewsArticles: List<TopViewsArticle>,
    @SerializedName("active_ad")
    val activeAd: List<ActiveAd>
)
