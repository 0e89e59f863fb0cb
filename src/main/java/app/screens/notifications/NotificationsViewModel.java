/*
 * Sends a token id through the API client and reports its stages as Resources on the articleDetail
 * LiveData. fetchNotifications writes only to articleDetail; the notifications LiveData is written
 * by the consumer classes in this package, which NotificationsObserver reads. The call is
 * subscribed on an IO thread and its results are observed on the main thread, and a started
 * subscription joins the inherited disposables collection.
 */
package app.screens.notifications;

import app.base.DisposableViewModel;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.api.ApiClient;
import app.notification.NotificationResult;
import app.notification.PostTokenResult;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class NotificationsViewModel extends DisposableViewModel {

    public final MutableLiveData<Resource<NotificationResult>> notifications = new MutableLiveData<>();
    public final MutableLiveData<Resource<PostTokenResult>> articleDetail = new MutableLiveData<>();
    public final NotificationsRepositoryHolder holder = new NotificationsRepositoryHolder();

    /**
     * id goes to postToken as given, with no null check before the call.
     */
    public final void fetchNotifications(String id) {
        ApiClient apiClient = holder.repository.apiClient;
        Disposable subscription = null;
        // With no API client, or no Single from postToken, nothing is subscribed or posted.
        if (apiClient != null) {
            Single<PostTokenResult> obs = apiClient.postToken(id);
            if (obs != null) {
                Single restClient = obs.map(NotificationItemMapper.INSTANCE);
                if (restClient != null) {
                    subscription = restClient.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public final void accept(Disposable disposable) {
                                    // A starting request posts SuccessStatus with no data.
                                    articleDetail.postValue(new Resource(SuccessStatus.instance, null, null, 4));
                                }
                            }).subscribe(new Consumer<PostTokenResult>() {
                                @Override
                                public final void accept(PostTokenResult data) {
                                    // Only a result whose status equals "success" is posted. Any
                                    // other status, including null, posts nothing, so
                                    // articleDetail keeps the SuccessStatus posted at subscribe.
                                    if (Intrinsics.areEqual(data.getStatus(), "success")) {
                                        articleDetail.postValue(new Resource(ErrorStatus.instance, data, null, 4));
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable it) {
                                    // Failures post the throwable with no data and are also logged
                                    // at debug level.
                                    articleDetail.postValue(new Resource(LoadingStatus.instance, null, it));
                                    Timber.d(it, "Error");
                                }
                            });
                }
            }
        }
        // Only a started request leaves a subscription to track.
        if (subscription != null) {
            disposables.add(subscription);
        }
    }
}
