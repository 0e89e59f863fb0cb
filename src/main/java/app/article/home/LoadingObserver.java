/*
 * Posts a SuccessStatus Resource with no data and no throwable; HomeDataObserver answers it by
 * showing the progress dialog.
 */
package app.article.home;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

import io.reactivex.functions.Consumer;

public final class LoadingObserver implements io.reactivex.functions.Consumer {
    public final HomeViewModel viewModel;

    public LoadingObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.resultLiveData.postValue(new Resource<>(SuccessStatus.instance, null, null, 4));
    }
}
