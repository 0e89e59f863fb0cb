/*
 * Requests one page of favourite articles through the API client and publishes each stage as a
 * Resource on the articles LiveData, which ArticlesStateObserver consumes. The call is subscribed
 * on an IO thread and its results are observed on the main thread. SuccessStatus is posted on
 * subscribe, ErrorStatus with the response when it arrives, and LoadingStatus with the throwable
 * on failure. The subscription is added to the inherited disposables collection.
 */
package app.article.list;

import app.base.DisposableViewModel;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.api.ApiClient;
import app.article2.FavouriteArticleResult;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ArticlesViewModel extends DisposableViewModel {

    public final MutableLiveData<Resource<FavouriteArticleResult>> articles = new MutableLiveData<>();
    public final ArticleRepositoryHolder holder = new ArticleRepositoryHolder();

    public ArticlesViewModel() {
    }

    /**
     * article_ids must not be null, or a null-pointer error naming it is thrown before any
     * request. page is passed to the API unchanged.
     */
    public final void fetchArticles(final String article_ids, int page) {
        Disposable subscription = null;
        if (article_ids == null) {
            Intrinsics.throwJavaNpe("article_ids");
            throw null;
        }
        Single<FavouriteArticleResult> observable = null;
        ApiClient apiClient = holder.repository.apiClient;
        Single<FavouriteArticleResult> obs;
        // With no API client, or no Single returned for the call, nothing is subscribed and
        // nothing is posted, so observers see no change.
        if (apiClient != null && (obs = apiClient.getFavouriteArticles(article_ids, page)) != null) {
            observable = obs.map(ArticleResponseMapper.INSTANCE);
        }
        if (observable != null) {
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    // postValue lets this be posted from any thread; observers receive it on the
                    // main thread.
                    articles.postValue(new Resource(SuccessStatus.instance, null, null, 4));
                }
            }).subscribe(new Consumer<FavouriteArticleResult>() {
                @Override
                public final void accept(FavouriteArticleResult data) {
                    // Any status is posted; the observer shows the message of one that is not
                    // "success".
                    articles.postValue(new Resource(ErrorStatus.instance, data, null, 4));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // Failures carry the throwable and no data, and are also logged at debug
                    // level.
                    articles.postValue(new Resource(LoadingStatus.instance, null, it));
                    Timber.d(it, "Error");
                }
            });
        }
        // Only a started request leaves a subscription to track.
        if (subscription != null) {
            disposables.add(subscription);
        }
    }
}
