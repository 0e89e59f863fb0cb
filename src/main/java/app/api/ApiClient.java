package app.api;

import app.article.ArticleDetailResult;
import app.article2.FavouriteArticleResult;
import app.article3.SearchArticlesResult;
import app.author.AuthorResult;
import app.category2.CategoryResult;
import app.home.model.HomeResult;
import app.message.MsgRequest;
import app.message.MsgResult;
import app.notification.NotificationResult;
import app.notification.PostTokenResult;
import app.rating.RateArticleRequest;
import app.rating.RateArticleResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call the app makes on its backend. Paths are relative to the base URL that
 * ApiClientHolder builds the client with. Replies carry a "status" that is "success" when the call
 * worked; failures come as HTTP 4xx with a {"message": ...} body.
 */
public interface ApiClient {

    /** Recent and most-viewed articles plus the active ads. */
    @GET("api/home")
    Single<HomeResult> homeData();

    /**
     * One page of articles. Empty title, category and year mean no filter. sortBy is publish_date,
     * view_counts or avg_rating; orderBy asc or desc; mediaFile "1" with audio, "0" without,
     * "2" all.
     */
    @GET("api/articles")
    Single<SearchArticlesResult> searchArticles(@Query("page") int page, @Query("title") String title, @Query("category") String categoryUuid, @Query("year") String publishYear, @Query("sortBy") String sortBy, @Query("orderBy") String orderBy, @Query("mediaFile") String mediaFile);

    /** One article. The server counts the view and says whether this device has rated it. */
    @GET("api/articles/{uuid}")
    Single<ArticleDetailResult> fetchArticleDetail(@Path("uuid") String uuid, @Query("device_name") String deviceName, @Query("device_uuid") String deviceUuid);

    /** Rates an article once per device (device_uuid in the body). */
    @POST("api/articles/{uuid}/rate")
    Single<RateArticleResult> rateArticle(@Path("uuid") String uuid, @Body RateArticleRequest request);

    /** One page of the articles whose uuids are given as a JSON array, e.g. ["a1","b2"]. */
    @GET("api/favourites")
    Single<FavouriteArticleResult> getFavouriteArticles(@Query("uuids") String uuids, @Query("page") int page);

    /** One page of categories, ordered by sort number. */
    @GET("api/categories")
    Single<CategoryResult> getCategories(@Query("page") int page);

    /** Every category in one page, for the filter sheet. */
    @GET("api/categories/all")
    Single<CategoryResult> fetchCategories();

    /** The author with the social links. */
    @GET("api/author")
    Observable<AuthorResult> getAuthor();

    /** Sends the contact form. */
    @POST("api/contact")
    Single<MsgResult> sendMessage(@Body MsgRequest request);

    /** Registers this device's push token. */
    @FormUrlEncoded
    @POST("api/token")
    Single<PostTokenResult> postToken(@Field("token") String token);

    /** The notifications kept for a registered token, newest first. */
    @GET("api/notifications")
    Single<NotificationResult> getNotifications(@Query("token") String token);
}
