/*
 * Binds a list of recent articles into rows built by RecentArticleViewHolder: title, category
 * name, date, view count, a rating rounded to two decimals, the category logo and feature image
 * loaded through Picasso, and a red or grey heart depending on whether the article's uuid is in
 * favouriteIds. The article list, the favourite ids and both click callbacks are public fields
 * that are read again at every bind, so a caller can replace or change them and then notify the
 * adapter to redraw. Taps only call the callbacks with the bound article; the adapter never
 * changes the favourites itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

import app.home.model.RecentArticle;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds RecentArticle items to rows. Favourite state comes from favouriteIds, matched against each
 * article's uuid.
 */
public final class RecentArticleAdapter extends RecyclerView.Adapter<RecentArticleViewHolder> {

    /**
     * Rows in display order; getItemCount and onBindViewHolder both read it, so any change to it
     * must be followed by a notify call before the next layout.
     */
    public List<RecentArticle> articles;
    /**
     * Read at each bind, so adding or removing a uuid changes a heart only once that row is bound
     * again.
     */
    public List<String> favouriteIds;
    /**
     * Called with the row's article when the whole row is tapped; onFavouriteClick is called only
     * from the heart icon.
     */
    public Function1<? super RecentArticle, Unit> onItemClick;
    public Function1<? super RecentArticle, Unit> onFavouriteClick;

    /**
     * The given lists are kept as they are, not copied, so later changes the caller makes to them
     * show at the next bind.
     */
    public RecentArticleAdapter(List<RecentArticle> list, List<String> favArticles, Function1<? super RecentArticle, Unit> onItemClick, Function1<? super RecentArticle, Unit> onFavouriteClick) {
        this.articles = list;
        this.favouriteIds = favArticles;
        this.onItemClick = onItemClick;
        this.onFavouriteClick = onFavouriteClick;
    }

    @Override
    public RecentArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecentArticleViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecentArticleViewHolder holder, int position) {
        // position lies in 0 to getItemCount() - 1 as long as articles matches what RecyclerView
        // was last notified of.
        RecentArticle article = this.articles.get(position);
        List<String> favArticles = this.favouriteIds;
        // The callbacks are copied into locals that the click lambdas capture, so a click runs the
        // callback set when the row was bound, not one assigned to the field later.
        Function1<? super RecentArticle, Unit> itemClick = this.onItemClick;
        Function1<? super RecentArticle, Unit> favClick = this.onFavouriteClick;
        // "#.##" keeps at most two decimals and drops trailing zeros. With HALF_UP, 4.125 shows as
        // "4.13" and 4.0 shows as "4".
        DecimalFormat format = new DecimalFormat("#.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Each view field may be null when its id is missing from the layout, hence the checks
        // before every set.
        TextView titleView = holder.titleView;
        if (titleView != null) {
            titleView.setText(article.getTitle());
        }
        TextView categoryView = holder.categoryView;
        if (categoryView != null) {
            // getCategory() must not be null here; it is also read below for the logo.
            categoryView.setText(article.getCategory().getName());
        }
        TextView dateView = holder.dateView;
        if (dateView != null) {
            dateView.setText(article.getPublishDate());
        }
        TextView viewsView = holder.viewsView;
        if (viewsView != null) {
            // The count is shown as a plain integer, so 3 shows as "3".
            viewsView.setText(String.valueOf(article.getViewCounts()));
        }
        TextView ratingView = holder.ratingView;
        if (ratingView != null) {
            ratingView.setText(format.format(article.getAvgRating()));
        }
        // The placeholder shows until the logo arrives, and also stays when the logo cannot be
        // loaded.
        RequestCreator categoryImage = Picasso.get().load(article.getCategory().getLogo());
        categoryImage.placeholder(R.drawable.ic_categories_white);
        categoryImage.into(holder.categoryImageView, null);
        ImageView favouriteView;
        // contains is a linear scan of the list. Both branches set the icon because a recycled row
        // keeps the previous row's image.
        if (favArticles.contains(article.getUuid())) {
            favouriteView = holder.favouriteView;
            if (favouriteView != null) {
                favouriteView.setImageResource(R.drawable.ic_heart_red);
            }
        } else {
            favouriteView = holder.favouriteView;
            if (favouriteView != null) {
                favouriteView.setImageResource(R.drawable.ic_heart_grey);
            }
        }
        // The feature image name is appended to a fixed base, so a name "x.jpg" loads that base
        // followed by "x.jpg".
        RequestCreator articleImage = Picasso.get()
                .load(new StringBuilder("https://cdn.example/article/").append(article.getFeatureImage())
                .toString());
        articleImage.placeholder(R.drawable.placeholder);
        // fit() scales the image to the view's size, so Picasso waits until the view has been
        // measured before it loads.
        articleImage.fit();
        articleImage.into(holder.articleImageView, null);
        // Listeners are reset on every bind so that a recycled row never fires for its old
        // article.
        holder.itemView.setOnClickListener(v -> itemClick.invoke(article));
        ImageView favouriteButton = holder.favouriteView;
        if (favouriteButton != null) {
            favouriteButton.setOnClickListener(v -> favClick.invoke(article));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the articles list, so an empty list shows no rows.
        return this.articles.size();
    }
}
