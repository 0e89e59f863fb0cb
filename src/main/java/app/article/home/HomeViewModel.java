/*
 * Holds the home screen's shared state: the StateHolder, and the LiveData that the home consumers
 * post to and HomeDataObserver reads.
 */
package app.article.home;

import app.adapter.Resource;
import app.base.DisposableViewModel;
import app.home.model.HomeResult;

import androidx.lifecycle.MutableLiveData;

public final class HomeViewModel extends DisposableViewModel {
    public final StateHolder stateHolder = new StateHolder();
    public final MutableLiveData<Resource<HomeResult>> resultLiveData = new MutableLiveData<>();
}
