package app.category;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

public final class LoadingConsumer<T> implements l.a.l.b {
    public final CategoriesViewModel viewModel;

    public LoadingConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
    }

    @Override
    public void a(Object obj) {
        // Runs on subscribe and posts SuccessStatus with no data, which makes the observer show
        // its progress dialog.
        this.viewModel.categoriesData.h(new Resource<>(SuccessStatus.instance, null, null, 4));
    }
}
