package app.article.home;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

import l.a.l.b;

public final class LoadingObserver<T> implements b {
    public final HomeViewModel viewModel;

    public LoadingObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        // Posts SuccessStatus with no data, which the home observer treats as in flight and
        // answers by showing progress.
        this.viewModel.resultLiveData.h(new Resource<>(SuccessStatus.INSTANCE, null, null, 4));
    }
}
