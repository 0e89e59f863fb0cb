package app.article.detail;

import app.base.DisposableViewModel;
import app.api.ArticleApi;
import app.article.ArticleDetailResult;
import app.rating.RateArticleResult;
import app.article3.SearchArticlesResult;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;

/**
 * Keeps one live data per request kind. Detail and list requests post Loading, then Success or
 * Error. updateLiveData is fed by the separate consumer classes.
 */
public final class ArticleViewModel extends DisposableViewModel {

    public final h.p.q_2<Resource<ArticleDetailResult>> detailLiveData = new h.p.q_2<>();

    public final h.p.q_2<Resource<SearchArticlesResult>> listLiveData = new h.p.q_2<>();

    public final h.p.q_2<Resource<RateArticleResult>> updateLiveData = new h.p.q_2<>();

    public final RepositoryHolder repositoryHolder = new RepositoryHolder();

    /**
     * uuid must not be null. The two options are passed to the api unchecked.
     */
    public final void fetchDetail(String uuid, String firstOption, String secondOption) {
        l.a.j.b disposable = null;
        if (uuid == null) {
            o.l.c.f.e("uuid");
            throw null;
        }
        ArticleApi api = repositoryHolder.articleRepository.api;
        l.a.d_2 source;
        l.a.d_2 mapped;
        // With no api, or no source returned, nothing is subscribed and no state is posted at all.
        if (api != null && (source = api.fetchArticleDetail(uuid, firstOption, secondOption)) != null) {
            mapped = source.b(DetailResultMapper.instance);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            disposable = mapped.g(l.a.n.a.a_5).c(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    ArticleViewModel.this.detailLiveData.h(new Resource<>(LoadingStatus.instance, null, null, 4));
                }
            }).d(new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    ArticleDetailResult result = (ArticleDetailResult) o1;
                    // Results whose status is not exactly "success" post nothing to
                    // detailLiveData.
                    if (o.l.c.f.a(result.getStatus(), "success")) {
                        ArticleViewModel.this.detailLiveData.h(new Resource<>(SuccessStatus.instance, result, null, 4));
                    }
                }
            }, new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    Throwable error = (Throwable) o1;
                    h.p.q_2<Resource<ArticleDetailResult>> liveData = ArticleViewModel.this.detailLiveData;
                    o.l.c.f.b(error, "it");
                    d.b.a.a.a.e(liveData, new Resource<>(ErrorStatus.instance, null, error), error, "Error");
                }
            });
        }
        if (disposable != null) {
            // Only a subscription that was actually made is kept in compositeDisposable.
            compositeDisposable.c(disposable);
        }
    }

    /**
     * All string filters must be non-null, and empty strings pass through as given.
     * FilterApplyClickListener sends "" for the "all" category and year. page is not checked.
     */
    public final void fetchList(int page, String title, String categoryUuid, String publishYear, String sortBy, String orderBy, String mediaFile) {
        l.a.j.b disposable = null;
        if (title == null) {
            o.l.c.f.e("title");
            throw null;
        }
        if (categoryUuid == null) {
            o.l.c.f.e("categoryUuid");
            throw null;
        }
        if (publishYear == null) {
            o.l.c.f.e("publishYear");
            throw null;
        }
        if (sortBy == null) {
            o.l.c.f.e("sortBy");
            throw null;
        }
        if (orderBy == null) {
            o.l.c.f.e("orderBy");
            throw null;
        }
        if (mediaFile == null) {
            o.l.c.f.e("mediaFile");
            throw null;
        }
        ArticleApi api = repositoryHolder.articleRepository.api;
        l.a.d_2 source;
        l.a.d_2 mapped;
        // A missing api or source means no request and no state change, as with fetchDetail.
        if (api != null && (source = api.searchArticles(page, title, categoryUuid, publishYear, sortBy, orderBy, mediaFile)) != null) {
            mapped = source.b(SearchResultMapper.instance);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            disposable = mapped.g(l.a.n.a.a_5).c(l.a.i.a.a.a()).a(new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    ArticleViewModel.this.listLiveData.h(new Resource<>(LoadingStatus.instance, null, null, 4));
                }
            }).d(new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    SearchArticlesResult result = (SearchArticlesResult) o1;
                    // A non-"success" status posts nothing, so listLiveData keeps its last value.
                    if (o.l.c.f.a(result.getStatus(), "success")) {
                        ArticleViewModel.this.listLiveData.h(new Resource<>(SuccessStatus.instance, result, null, 4));
                    }
                }
            }, new l.a.l.b() {
                @Override
                public void a(Object o1) {
                    Throwable error = (Throwable) o1;
                    h.p.q_2<Resource<SearchArticlesResult>> liveData = ArticleViewModel.this.listLiveData;
                    o.l.c.f.b(error, "it");
                    d.b.a.a.a.e(liveData, new Resource<>(ErrorStatus.instance, null, error), error, "Error");
                }
            });
        }
        if (disposable != null) {
            compositeDisposable.c(disposable);
        }
    }
}
