package app.article.detail;

import app.rating.RateArticleResult;
import app.adapter.Resource;
import app.adapter.SuccessStatus;

/**
 * Posts Success with the result, whatever its status; RateStatusObserver shows the message of one
 * that is not "success".
 */
public final class UpdateSuccessConsumer implements io.reactivex.functions.Consumer {

    public final ArticleViewModel viewModel;

    @Override
    public void accept(Object o1) {
        RateArticleResult rateArticleResult = (RateArticleResult) o1;
        this.viewModel.updateLiveData.postValue(new Resource<>(SuccessStatus.instance, rateArticleResult, null, 4));
    }

    public UpdateSuccessConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
