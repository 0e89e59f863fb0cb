/*
 * Requests the author from the API client and publishes each stage of the request as a Resource on
 * authorLiveData. The request runs on the io scheduler and its result is delivered on the main
 * thread. Subscribing posts SuccessStatus, a result posts ErrorStatus with that result, and a
 * failure posts LoadingStatus with the throwable. The subscription is kept in the inherited
 * disposables collection.
 */
package app.author.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.author.AuthorResult;
import app.base.DisposableViewModel;
import app.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorViewModel extends DisposableViewModel {
        /**
         * Observed by AuthorObserver, which picks its branch from the status type of each Resource
         * posted here.
         */
        public final MutableLiveData<Resource<AuthorResult>> authorLiveData = new MutableLiveData<>();

    public final AuthorState state = new AuthorState();

    public final void loadAuthor() {
        // When no API client has been set in state, observable stays null, so nothing is
        // requested, posted or stored.
        ApiClient apiClient = this.state.progress.apiClient;
        Observable<AuthorResult> observable = null;
        Observable<AuthorResult> author = apiClient != null ? apiClient.getAuthor() : null;
        if (apiClient != null) {
            observable = author;
        }
        Disposable disposable = observable != null ? observable.map(AuthorResponseMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable disposable) {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls loadAuthor; setValue requires the main thread, so loadAuthor must
                        // be called from it.
                        AuthorViewModel.this.authorLiveData.setValue(new Resource<>(SuccessStatus.instance, null, null, 4));
                    }
                }).subscribe(new Consumer() {

                    public void accept(Object obj) {
                        AuthorResult authorResult = (AuthorResult) obj;
                        // Results of any status are posted; AuthorObserver shows the message of one
                        // that is not "success".
                        AuthorViewModel.this.authorLiveData.setValue(new Resource<>(ErrorStatus.instance, authorResult, null, 4));
                    }
                }, new Consumer() {

                    public void accept(Object obj) {
                        Throwable th = (Throwable) obj;
                        MutableLiveData<Resource<AuthorResult>> mutableLiveData = AuthorViewModel.this.authorLiveData;
                        Intrinsics.checkNotNullExpressionValue(th, "it");
                        // postValue queues the failure onto the main thread; the throwable is then
                        // logged at debug level through Timber.
                        mutableLiveData.postValue(new Resource<>(LoadingStatus.instance, null, th));
                        timber.log.Timber.d(th, "Error");
                    }
                }) : null;
        if (disposable != null) {
            // Each call to loadAuthor adds one more subscription here, one per request.
            this.disposables.add(disposable);
        }
    }
}
