/*
 * Runs when the notifications request is subscribed to, posting a SuccessStatus Resource with no
 * data on the view model's notifications LiveData. NotificationsObserver handles that status by
 * showing the progress dialog.
 */
package app.screens.notifications;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer<T> implements Consumer<Disposable> {

    public final NotificationsViewModel viewModel;

    public LoadingStartConsumer(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.notifications.postValue(new Resource(SuccessStatus.instance, null, null, 4));
    }
}
