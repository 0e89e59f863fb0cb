/*
 * Applies each notifications Resource to a NotificationsActivity. A LoadingStatus hands its
 * throwable to the activity's navigator, and a SuccessStatus shows the progress dialog. An
 * ErrorStatus carries the server result: one whose status is "success" replaces the whole adapter
 * list, with no paging, and shows or hides a placeholder image by whether that list is empty. Any
 * other result shows its message in an alert.
 */
package app.screens.notifications;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.base.ViewIds;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.ui.adapter.NotificationAdapter;
import app.notification.NotificationData;
import app.notification.NotificationResult;
import com.a2l.earticle.ui.notification.NotificationsActivity;

import app.prefs.Prefs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import common.android.util.ext.ContextExtensions;

public final class NotificationsObserver<T> implements Observer<Resource<NotificationResult>> {

    public final NotificationsActivity activity;

    public NotificationsObserver(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<NotificationResult> resource) {
        Status status = resource.status;
        if (status instanceof LoadingStatus) {
            NotificationsActivity.getProgressDialog(activity).dismiss();
            // A LoadingStatus without a throwable is still passed on, wrapped as a
            // DefaultException built with null.
            activity.navigator.process(resource.throwable == null ? new DefaultException(null) : resource.throwable);

        } else if (status instanceof SuccessStatus) {
            NotificationsActivity.getProgressDialog(activity).show();
        } else if (status instanceof ErrorStatus) {
            NotificationsActivity.getProgressDialog(activity).dismiss();
            NotificationResult result = (NotificationResult) resource.data;
            // A null result gives a null status and takes the alert branch, which then shows the
            // text "null".
            String public_status = result != null ? result.getStatus() : null;
            if (Intrinsics.areEqual(public_status, "success")) {
                activity.notifications = kotlin.collections.CollectionsKt.toMutableList(((NotificationResult) resource.data).getData());
                // The activity's adapter must be set before a successful result arrives, or a
                // NullPointerException is thrown.
                if (activity.adapter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                NotificationAdapter adapter = activity.adapter;
                List<NotificationData> notifications = activity.notifications;
                if (notifications != null) {
                    // The adapter receives the same list object as activity.notifications, and the
                    // whole list is redrawn.
                    adapter.notifications = notifications;
                    adapter.notifyDataSetChanged();
                } else Intrinsics.throwJavaNpe("notificationsList");

                // The placeholder is visible only while the new list is empty and hidden
                // otherwise.
                if (activity.notifications.isEmpty()) {
                    ImageView placeHolder = (ImageView) activity.findView(ViewIds.ivPlaceHolder);
                    Intrinsics.checkExpressionValueIsNotNull(placeHolder, "ivPlaceHolder");
                    placeHolder.setVisibility(View.VISIBLE);
                } else {
                    ImageView placeHolder = (ImageView) activity.findView(ViewIds.ivPlaceHolder);
                    Intrinsics.checkExpressionValueIsNotNull(placeHolder, "ivPlaceHolder");
                    placeHolder.setVisibility(View.GONE);
                }
            } else {
                String message = result != null ? result.getMessage() : null;
                // The activity serves as the dialog's context. The alert has an empty title and
                // the server's message as its body.
                ContextExtensions.createAlertDialog(activity, "", String.valueOf(message)).show();
            }
        }
    }
}
