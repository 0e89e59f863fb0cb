package app.article.home;

import app.adapter.Resource;
import app.base.DisposableViewModel;
import app.home.model.HomeResult;

import h.p.q_2;

public final class HomeViewModel extends DisposableViewModel {
    public final StateHolder stateHolder = new StateHolder();
    /**
     * Single stream for home results. Loading, result and error states are all posted into it.
     */
    public final q_2<Resource<HomeResult>> resultLiveData = new q_2<>();
}
