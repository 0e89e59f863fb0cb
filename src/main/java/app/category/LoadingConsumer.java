/*
 * Posts an empty SuccessStatus Resource when the category request is subscribed, which
 * CategoriesObserver takes as the cue to show its progress dialog.
 */
package app.category;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

public final class LoadingConsumer implements io.reactivex.functions.Consumer {
    public final CategoriesViewModel viewModel;

    public LoadingConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.categoriesData.postValue(new Resource<>(SuccessStatus.instance, null, null, 4));
    }
}
