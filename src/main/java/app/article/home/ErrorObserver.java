package app.article.home;

import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.home.model.HomeResult;

import h.p.q_2;

import l.a.l.b;

public final class ErrorObserver<T> implements b {
    public final HomeViewModel viewModel;

    public ErrorObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        Throwable error = (Throwable) obj;
        q_2<Resource<HomeResult>> mutableLiveData = this.viewModel.resultLiveData;
        o.l.c.f.b(error, "it");
        // The throwable is wrapped in LoadingStatus, the state the home observer routes to the
        // exception processor.
        d.b.a.a.a.e(mutableLiveData, new Resource<>(LoadingStatus.INSTANCE, null, error), error, "Error");
    }
}
