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
        // Only a result whose status is "success" is posted, as ErrorStatus with the result as
        // data. Any other status posts nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(categoryResult2.getStatus(), "success")) {
            this.viewModel.categoriesData.postValue(new Resource<>(ErrorStatus.instance, categoryResult2, null, 4));
        }
    }
}
