package app.category;

import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.category2.CategoryResult;
import h.p.q_2;

public final class ErrorConsumer<T> implements l.a.l.b {
    public final CategoriesViewModel viewModel;

    public ErrorConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
    }

    @Override
    public void a(Object obj) {
        Throwable th2 = (Throwable) obj;
        q_2<Resource<CategoryResult>> mutableLiveData = this.viewModel.categoriesData;
        o.l.c.f.b(th2, "it");
        // The failure is posted as a LoadingStatus Resource carrying the throwable, which the
        // observer hands to the exception processor.
        d.b.a.a.a.e(mutableLiveData, new Resource<>(LoadingStatus.instance, null, th2), th2, "Error");
    }
}
