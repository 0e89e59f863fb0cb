package app.article.detail;

import app.adapter.LoadingStatus;
import app.adapter.Resource;

/**
 * Posts Loading to updateLiveData on every call and ignores the argument.
 */
public final class LoadingConsumer<T> implements l.a.l.b {

    public final ArticleViewModel viewModel;

    @Override
    public void a(Object o) {
        this.viewModel.updateLiveData.h(new Resource<>(LoadingStatus.instance, null, null, 4));
    }

    public LoadingConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
