package app.category;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.category2.CategoryResult;

public final class SuccessConsumer implements io.reactivex.functions.Consumer {
    public final CategoriesViewModel viewModel;

    public SuccessConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
    }

    @Override
    public void accept(Object obj) {
        CategoryResult categoryResult2 = (CategoryResult) obj;
        // Every result is posted, as ErrorStatus with the result as data. The observers show the
        // message of one whose status is not "success".
        this.viewModel.categoriesData.postValue(new Resource<>(ErrorStatus.instance, categoryResult2, null, 4));
    }
}
