/*
 * Row click handler that passes the notification captured at bind time to the adapter's callback;
 * the raw Function1 accepts it unchecked, and the Unit result is ignored.
 */
package app.ui.adapter;

import android.view.View;

import app.notification.NotificationData;

import kotlin.jvm.functions.Function1;

public final class NotificationClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final NotificationData notification;

    public NotificationClickListener(Function1 callback, NotificationData notification) {
        this.callback = callback;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(notification);
    }
}
