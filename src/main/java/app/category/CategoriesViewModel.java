/*
 * Starts a paged category request and reports its progress through categoriesData. loadCategories
 * fetches one page on an IO thread and delivers on the main thread. It routes subscribe, result
 * and error to LoadingConsumer, SuccessConsumer and ErrorConsumer, which post the Resources that
 * CategoriesObserver reads.
 */
package app.category;

import app.adapter.Resource;
import app.api.ApiClient;
import app.base.DisposableViewModel;
import app.category2.CategoryResult;
import androidx.lifecycle.MutableLiveData;

public final class CategoriesViewModel extends DisposableViewModel {
    public final ApiHolder apiHolder = new ApiHolder();
    public final MutableLiveData<Resource<CategoryResult>> categoriesData = new MutableLiveData<>();

    public final void loadCategories(int page) {
        ApiClient client = this.apiHolder.api.apiClient;
        io.reactivex.disposables.Disposable disposable = null;
        io.reactivex.Single categories;
        io.reactivex.Single mapped;
        // With no apiClient set, nothing is requested and nothing is posted, so observers see no
        // change.
        if (client != null && (categories = client.getCategories(page)) != null) {
            mapped = categories.map(ResponseMapper.INSTANCE);
        } else {
            mapped = null;
        }
        if (mapped != null) {
            disposable = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingConsumer(this)).subscribe(new SuccessConsumer(this), new ErrorConsumer(this));
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
