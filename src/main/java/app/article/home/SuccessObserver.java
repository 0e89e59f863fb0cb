package app.article.home;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.home.model.HomeResult;

import io.reactivex.functions.Consumer;

public final class SuccessObserver implements io.reactivex.functions.Consumer {
    public final HomeViewModel viewModel;

    public SuccessObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        HomeResult result = (HomeResult) obj;
        // Every result is posted, wrapped as ErrorStatus. HomeDataObserver shows the message of
        // one whose status is not "success".
        this.viewModel.resultLiveData.postValue(new Resource<>(ErrorStatus.instance, result, null, 4));
    }
}
