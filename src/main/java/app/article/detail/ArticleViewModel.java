/*
 * Runs article detail and article search requests through the API client off the main thread and
 * publishes each request's progress as Resource values on its own LiveData, which activity
 * observers such as ArticleListObserver turn into UI changes. Each fetch posts Loading when
 * subscribed, then Success with the mapped result or Error with the throwable. If the client or
 * the Single it returns is null, no request runs and nothing is posted. Subscriptions are added to
 * the inherited disposables container. A third LiveData carries rating updates, fed by
 * LoadingConsumer, UpdateSuccessConsumer and UpdateErrorConsumer.
 */
package app.article.detail;

import app.base.DisposableViewModel;
import app.api.ApiClient;
import app.article.ArticleDetailResult;
import app.rating.RateArticleResult;
import app.article3.SearchArticlesResult;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;

public final class ArticleViewModel extends DisposableViewModel {

    /**
     * Values are posted with postValue, so several posts made before the main thread runs are
     * merged and only the latest is delivered.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<ArticleDetailResult>> detailLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Holds the states for every page requested; observers tell pages apart by the page number
     * inside the result, not by anything on this LiveData.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<SearchArticlesResult>> listLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * No method here writes this one; the separate consumer classes post rating states to it.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<RateArticleResult>> updateLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Created per view model, so each instance reaches the API client through its own
     * ApiClientHolder.
     */
    public final RepositoryHolder repositoryHolder = new RepositoryHolder();

    public final void fetchDetail(String uuid, String firstOption, String secondOption) {
        io.reactivex.disposables.Disposable disposable = null;
        // throwJavaNpe throws a NullPointerException naming the parameter, so a null uuid fails
        // before any request; the two options are passed on unchecked and may be null.
        if (uuid == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("uuid");
            throw null;
        }
        ApiClient api = repositoryHolder.articleRepository.apiClient;
        io.reactivex.Single source;
        io.reactivex.Single mapped;
        // The assignment inside the condition runs only when api is non-null, so source is read
        // only in the branch that set it.
        if (api != null && (source = api.fetchArticleDetail(uuid, firstOption, secondOption)) != null) {
            mapped = source.map(ArticleResponseMapper.instance);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            // subscribeOn puts the network call on the IO scheduler and observeOn delivers the
            // result and error callbacks on the main thread.
            disposable = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    ArticleViewModel.this.detailLiveData.postValue(new Resource<>(LoadingStatus.instance, null, null, 4));
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    ArticleDetailResult result = (ArticleDetailResult) o1;
                    // Results of any status are posted; the observer shows the message of one
                    // that is not "success".
                    ArticleViewModel.this.detailLiveData.postValue(new Resource<>(SuccessStatus.instance, result, null, 4));
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    Throwable error = (Throwable) o1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                    ArticleViewModel.this.detailLiveData.postValue(new Resource<>(ErrorStatus.instance, null, error));
                    timber.log.Timber.d(error, "Error");
                }
            });
        }
        if (disposable != null) {
            // Only a subscription that was actually made is kept in disposables.
            disposables.add(disposable);
        }
    }

    public final void fetchList(int page, String title, String categoryUuid, String publishYear, String sortBy, String orderBy, String mediaFile) {
        io.reactivex.disposables.Disposable disposable = null;
        // Every filter string must be non-null, though an empty string is accepted;
        // FilterApplyClickListener uses "" for no category or no year.
        if (title == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("title");
            throw null;
        }
        if (categoryUuid == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("categoryUuid");
            throw null;
        }
        if (publishYear == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("publishYear");
            throw null;
        }
        if (sortBy == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("sortBy");
            throw null;
        }
        if (orderBy == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("orderBy");
            throw null;
        }
        if (mediaFile == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("mediaFile");
            throw null;
        }
        ApiClient api = repositoryHolder.articleRepository.apiClient;
        io.reactivex.Single source;
        io.reactivex.Single mapped;
        // page is sent as given; the page numbers inside the result, not this argument, decide
        // whether ArticleListObserver replaces or appends rows.
        if (api != null && (source = api.searchArticles(page, title, categoryUuid, publishYear, sortBy, orderBy, mediaFile)) != null) {
            mapped = source.map(PageResponseMapper.instance);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            disposable = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    ArticleViewModel.this.listLiveData.postValue(new Resource<>(LoadingStatus.instance, null, null, 4));
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    SearchArticlesResult result = (SearchArticlesResult) o1;
                    // Results of any status are posted; the observers show the message of one
                    // that is not "success".
                    ArticleViewModel.this.listLiveData.postValue(new Resource<>(SuccessStatus.instance, result, null, 4));
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o1) {
                    Throwable error = (Throwable) o1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                    ArticleViewModel.this.listLiveData.postValue(new Resource<>(ErrorStatus.instance, null, error));
                    timber.log.Timber.d(error, "Error");
                }
            });
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
