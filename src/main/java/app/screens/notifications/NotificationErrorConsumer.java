/*
 * Handles a failed notifications request by posting a LoadingStatus Resource that carries the
 * throwable on notifications, where NotificationsObserver hands it to the activity's navigator. It
 * also logs the throwable with Timber at debug level.
 */
package app.screens.notifications;

import app.adapter.LoadingStatus;
import app.adapter.Resource;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class NotificationErrorConsumer<T> implements Consumer<Throwable> {

    public final NotificationsViewModel viewModel;

    public NotificationErrorConsumer(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        viewModel.notifications.postValue(new Resource(LoadingStatus.instance, null, it));
        Timber.d(it, "Error");
    }
}
