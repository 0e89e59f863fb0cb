package app.article.detail;

import app.rating.RateArticleResult;
import app.adapter.Resource;
import app.adapter.SuccessStatus;

/**
 * Posts Success only when the status equals "success"; other results post nothing. A null argument
 * throws when its status is read.
 */
public final class UpdateSuccessConsumer implements io.reactivex.functions.Consumer {

    public final ArticleViewModel viewModel;

    @Override
    public void accept(Object o1) {
        RateArticleResult rateArticleResult = (RateArticleResult) o1;
        if (kotlin.jvm.internal.Intrinsics.areEqual(rateArticleResult.getStatus(), "success")) {
            this.viewModel.updateLiveData.postValue(new Resource<>(SuccessStatus.instance, rateArticleResult, null, 4));
        }
    }

    public UpdateSuccessConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
