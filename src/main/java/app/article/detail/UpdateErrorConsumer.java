/*
 * Wraps each throwable it receives in an Error resource, posts it to the view model's update
 * LiveData, and logs it at debug level through Timber.
 */
package app.article.detail;

import app.adapter.ErrorStatus;
import app.adapter.Resource;

public final class UpdateErrorConsumer implements io.reactivex.functions.Consumer {

    public final ArticleViewModel viewModel;

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
        this.viewModel.updateLiveData.postValue(new Resource<>(ErrorStatus.instance, null, th));
        timber.log.Timber.d(th, "Error");
    }

    public UpdateErrorConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
