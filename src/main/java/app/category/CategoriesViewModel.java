package app.category;

import app.adapter.Resource;
import app.api.ApiClient;
import app.base.DisposableViewModel;
import app.category2.CategoryResult;
import h.p.q_2;

public final class CategoriesViewModel extends DisposableViewModel {
    public final ApiHolder apiHolder = new ApiHolder();
    public final q_2<Resource<CategoryResult>> categoriesData = new q_2<>();

    /**
     * page goes straight to the API. The observer reads the page number back from the response.
     */
    public final void loadCategories(int page) {
        ApiClient client = this.apiHolder.api.client;
        l.a.j.b disposable = null;
        l.a.d_2 categories;
        l.a.d_2 mapped;
        // If there is no client or no request stream, nothing is subscribed and no status is
        // posted.
        if (client != null && (categories = client.getCategories(page)) != null) {
            mapped = categories.b(ResponseMapper.INSTANCE);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            disposable = mapped.g(l.a.n.a.a_5).c(l.a.i.a.a.a()).a(new LoadingConsumer(this)).d(new SuccessConsumer(this), new ErrorConsumer(this));
        }
        if (disposable != null) {
            // Each call adds one more subscription to disposables, alongside those from earlier
            // pages.
            disposables.c(disposable);
        }
    }
}
