/*
 * Row holder for one notification: the constructor inflates the row layout without attaching it,
 * leaving that to RecyclerView, and looks up the title, body and date views once so each bind
 * reuses them; any missing view stays null, which the adapter checks.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView bodyView;
    public TextView dateView;

    public NotificationViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.single_item_notification, parent, false));

        titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        bodyView = (TextView) itemView.findViewById(R.id.tvBody);
        dateView = (TextView) itemView.findViewById(R.id.tvDate);
    }

}
