/*
 * Inflates the single_item_favourite_articles row and keeps its five child views for
 * ArticleAdapter. There are no views-count or rating fields, and each field may be null if its id
 * is missing from the layout.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

public final class FavouriteViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryView;
    public TextView dateView;
    public ImageView favouriteView;
    public ImageView imageView;
    public TextView titleView;

    public FavouriteViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot false applies the parent's layout parameters while leaving the RecyclerView
        // to attach the row.
        super(layoutInflater.inflate(R.layout.single_item_favourite_articles, viewGroup, false));
        this.titleView = (TextView) itemView.findViewById(R.id.tvArticleTitle);
        this.categoryView = (TextView) itemView.findViewById(R.id.tvCategory);
        this.dateView = (TextView) itemView.findViewById(R.id.tvDate);
        this.imageView = (ImageView) itemView.findViewById(R.id.ivRecentArticle);
        this.favouriteView = (ImageView) itemView.findViewById(R.id.ivFavourite);
    }

}
