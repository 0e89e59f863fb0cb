/*
 * Posts a Loading resource with no data and no error to the view model's rating-update LiveData
 * whenever it is called, ignoring its argument.
 */
package app.article.detail;

import app.adapter.LoadingStatus;
import app.adapter.Resource;

public final class LoadingConsumer implements io.reactivex.functions.Consumer {

    public final ArticleViewModel viewModel;

    @Override
    public void accept(Object o) {
        this.viewModel.updateLiveData.postValue(new Resource<>(LoadingStatus.instance, null, null, 4));
    }

    public LoadingConsumer(ArticleViewModel articleViewModel) {
        this.viewModel = articleViewModel;
    }
}
