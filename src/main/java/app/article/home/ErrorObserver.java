/*
 * Turns a failed home request into a Resource posted on HomeViewModel's LiveData. The Resource is
 * tagged LoadingStatus and carries the throwable, and HomeDataObserver treats it as the failure
 * case; the error is also logged at debug level.
 */
package app.article.home;

import app.adapter.LoadingStatus;
import app.adapter.Resource;


import io.reactivex.functions.Consumer;

public final class ErrorObserver implements Consumer {
    public final HomeViewModel viewModel;

    public ErrorObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
        this.viewModel.resultLiveData.postValue(new Resource<>(LoadingStatus.instance, null, error));
        timber.log.Timber.d(error, "Error");
    }
}
