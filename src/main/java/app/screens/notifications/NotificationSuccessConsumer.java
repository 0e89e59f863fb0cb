package app.screens.notifications;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.notification.NotificationResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts ErrorStatus carrying the result, whatever its status. The observer shows the message of
 * one whose status is not "success".
 */
public final class NotificationSuccessConsumer<T> implements Consumer<NotificationResult> {

    public final NotificationsViewModel viewModel;

    public NotificationSuccessConsumer(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(NotificationResult data) {
        viewModel.notifications.postValue(new Resource(ErrorStatus.instance, data, null, 4));
    }
}
