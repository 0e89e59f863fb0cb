/*
 * Turns a failed category request into a LoadingStatus Resource carrying the throwable, which
 * CategoriesObserver hands to the exception processor. The error is also logged at debug level.
 */
package app.category;

import app.adapter.LoadingStatus;
import app.adapter.Resource;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final CategoriesViewModel viewModel;

    public ErrorConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th2 = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th2, "it");
        this.viewModel.categoriesData.postValue(new Resource<>(LoadingStatus.instance, null, th2));
        timber.log.Timber.d(th2, "Error");
    }
}
