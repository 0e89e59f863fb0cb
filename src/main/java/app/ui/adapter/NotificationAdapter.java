/*
 * Shows a list of notifications in a RecyclerView. onCreateViewHolder inflates a row holder.
 * onBindViewHolder fills the holder's title, body and date views, then wires a click listener that
 * hands the row's notification to onItemClick. The list is held by reference, and getItemCount
 * reads its current size on each call.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    public List<NotificationData> notifications;
    public Function1<? super NotificationData, Unit> onItemClick;

    public NotificationAdapter(List<NotificationData> list, Function1<? super NotificationData, Unit> onItemClick) {
        this.notifications = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationData notification = this.notifications.get(position);
        Function1<? super NotificationData, Unit> itemClick = this.onItemClick;
        TextView titleView = holder.titleView;
        if (titleView != null) {
            titleView.setText(notification.getTitle());
        }
        TextView bodyView = holder.bodyView;
        if (bodyView != null) {
            bodyView.setText(notification.getBody());
        }
        TextView dateView = holder.dateView;
        if (dateView != null) {
            // createdAt is parsed as UTC and shown in the local time zone
            String createdAt = notification.getCreatedAt();
            // The pattern has no zone or offset field, so the zone comes from setTimeZone;
            // createdAt must carry milliseconds, and text that fails to parse makes the bind call
            // throw.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            try {
                date = format.parse(createdAt);
            } catch (ParseException e) {
                // Writing throw here tells the compiler this branch ends, so date counts as
                // assigned below; the ParseException itself still propagates unchanged.
                throw rethrow(e);
            }
            format.setTimeZone(TimeZone.getDefault());
            // A new formatter takes the default zone and locale, so a parsed 18:30 UTC in a zone
            // two hours ahead shows as 08:30 with the locale's PM marker.
            SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm aa");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The Calendar also uses the default zone, so the short weekday name prefixed here
            // matches the local time that follows it.
            dateView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                    + ", " + displayFormat.format(date));
        }
        // A fresh listener on every bind ensures a recycled row reports its current notification,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new NotificationClickListener(itemClick, notification));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NotificationViewHolder(inflater, parent);
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original checked exception escape without being declared.
        throw (T) thrown;
    }
}
