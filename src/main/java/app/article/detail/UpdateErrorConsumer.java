package app.article.detail;

import app.rating.RateArticleResult;
import app.adapter.ErrorStatus;
import app.adapter.Resource;

/**
 * Posts Error carrying the throwable to updateLiveData. An argument that is not a Throwable fails
 * at the cast.
 */
public final class UpdateErrorConsumer<T> implements l.a.l.b {

    public final ArticleViewModel viewModel;

    @Override
    public void a(Object o1) {
        Throwable th = (Throwable) o1;
        h.p.q_2<Resource<RateArticleResult>> mutableLiveData = this.viewModel.updateLiveData;
        o.l.c.f.b(th, "it");
        d.b.a.a.a.e(mutableLiveData, new Resource<>(ErrorStatus.instance, null, th), th, "Error");
    }

    public UpdateErrorConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
