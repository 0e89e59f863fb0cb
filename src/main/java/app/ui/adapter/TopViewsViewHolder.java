/*
 * Inflates the single_item_most_watch_articles row and keeps its seven child views for
 * TopViewsAdapter. Each field is null if its id is missing from the layout, which is why the
 * adapter guards most of them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

public final class TopViewsViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryView;
    public TextView dateView;
    public ImageView favouriteView;
    public ImageView imageView;
    public TextView ratingView;
    public TextView titleView;
    public TextView viewsView;

    public TopViewsViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies layout parameters, but attachToRoot false leaves adding the row to
        // the RecyclerView.
        super(layoutInflater.inflate(R.layout.single_item_most_watch_articles, viewGroup, false));
        this.titleView = (TextView) itemView.findViewById(R.id.tvArticleTitle);
        this.categoryView = (TextView) itemView.findViewById(R.id.tvCategory);
        this.dateView = (TextView) itemView.findViewById(R.id.tvDate);
        this.viewsView = (TextView) itemView.findViewById(R.id.tvViews);
        this.ratingView = (TextView) itemView.findViewById(R.id.tvRating);
        this.imageView = (ImageView) itemView.findViewById(R.id.ivRecentArticle);
        this.favouriteView = (ImageView) itemView.findViewById(R.id.ivFavourite);
    }
}
