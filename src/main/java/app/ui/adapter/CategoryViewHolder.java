/*
 * Inflates the single_item_category row for CategoryAdapter and keeps its title text view and logo
 * image view; either may be null if the id is missing from the layout.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView titleView;

    public CategoryViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(R.layout.single_item_category, viewGroup, false));
        this.titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        this.logoView = (ImageView) itemView.findViewById(R.id.ivCategory);
    }
}
