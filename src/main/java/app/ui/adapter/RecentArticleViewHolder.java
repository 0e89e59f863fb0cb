/*
 * Holds the views of one recent-article row, inflated from single_item_recent_articles and looked
 * up once. RecentArticleAdapter reads these public fields at each bind and fills them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

/**
 * A holder is reused for other positions when rows scroll, so everything set on these views must
 * be set again at each bind.
 */
public final class RecentArticleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView categoryView;
    public TextView dateView;
    public TextView viewsView;
    public TextView ratingView;

    public ImageView articleImageView;
    public ImageView favouriteView;
    public ImageView categoryImageView;

    /**
     * Views are looked up once here so binding does not search the tree each time. Any id missing
     * from the layout leaves its field null.
     */
    public RecentArticleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the row's layout params from the XML are kept.
        super(inflater.inflate(R.layout.single_item_recent_articles, parent, false));

        titleView = (TextView) itemView.findViewById(R.id.tvArticleTitle);
        categoryView = (TextView) itemView.findViewById(R.id.tvCategory);
        dateView = (TextView) itemView.findViewById(R.id.tvDate);
        viewsView = (TextView) itemView.findViewById(R.id.tvViews);
        ratingView = (TextView) itemView.findViewById(R.id.tvRating);

        // The image views get the feature image, the heart and the category logo.
        articleImageView = (ImageView) itemView.findViewById(R.id.ivRecentArticle);
        favouriteView = (ImageView) itemView.findViewById(R.id.ivFavourite);
        categoryImageView = (ImageView) itemView.findViewById(R.id.ivCategoryDrawable);
    }

}
