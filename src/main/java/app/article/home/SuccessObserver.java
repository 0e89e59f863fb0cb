package app.article.home;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.home.model.HomeResult;

import l.a.l.b;

public final class SuccessObserver<T> implements b {
    public final HomeViewModel viewModel;

    public SuccessObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        HomeResult result = (HomeResult) obj;
        // Only a "success" result is posted, wrapped as ErrorStatus. Results with any other status
        // post nothing to resultLiveData.
        if (o.l.c.f.a(result.getStatus(), "success")) {
            HomeViewModel homeViewModel = this.viewModel;
            homeViewModel.resultLiveData.h(new Resource<>(ErrorStatus.INSTANCE, result, null, 4));
        }
    }
}
