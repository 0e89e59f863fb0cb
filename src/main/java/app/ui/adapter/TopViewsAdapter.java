/*
 * Shows TopViewsArticle rows in the most-watched layout. Each row has the title, category, date,
 * view count, rating rounded to two decimals and a red or grey heart depending on whether the
 * article's UUID is in favouriteIds. Row and heart taps call the two callbacks with the bound
 * article. Both lists are kept by reference, so changes appear only on rows bound after the
 * adapter is notified.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model.TopViewsArticle;

import com.a2l.earticle.R;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopViewsAdapter extends RecyclerView.Adapter<TopViewsViewHolder> {
    /**
     * UUIDs of favourited articles; each bind checks membership with contains, a linear scan.
     */
    public List<String> favouriteIds;
    public Function1<? super TopViewsArticle, Unit> onFavClick;
    public Function1<? super TopViewsArticle, Unit> onItemClick;
    public List<TopViewsArticle> topViewsArticles;

    /**
     * The arguments are, in order, the articles, the favourite UUIDs, the row-tap callback and the
     * heart-tap callback. Only the two lists are checked for null here.
     */
    public TopViewsAdapter(List<TopViewsArticle> list, List<String> list2, Function1<? super TopViewsArticle, Unit> function1, Function1<? super TopViewsArticle, Unit> function12) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(list2, "favArticles");
        this.topViewsArticles = list;
        this.favouriteIds = list2;
        this.onItemClick = function1;
        this.onFavClick = function12;
    }

    /**
     * The view type is ignored, and every row uses TopViewsViewHolder.
     */
    public TopViewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "inflater");
        return new TopViewsViewHolder(from, viewGroup);
    }

    public int getItemCount() {
        return this.topViewsArticles.size();
    }

    public void onBindViewHolder(TopViewsViewHolder topViewsViewHolder, int i) {
        Intrinsics.checkNotNullParameter(topViewsViewHolder, "holder");
        TopViewsArticle topViewsArticle = this.topViewsArticles.get(i);
        List<String> favouriteIds = this.favouriteIds;
        Function1<? super TopViewsArticle, Unit> onItemClick = this.onItemClick;
        Function1<? super TopViewsArticle, Unit> onFavClick = this.onFavClick;
        // A null callback throws here when a row is bound, not when the adapter is built.
        Intrinsics.checkNotNullParameter(topViewsArticle, "topViewsArticles");
        Intrinsics.checkNotNullParameter(favouriteIds, "favArticles");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onFavClick, "onFavClick");
        // HALF_UP with "#.##" keeps at most two decimals and drops trailing zeros: 2.675 shows as
        // "2.68" only if the double is at or above that value, and 5.0 shows as "5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        TextView textView = topViewsViewHolder.titleView;
        if (textView != null) {
            textView.setText(topViewsArticle.getTitle());
        }
        TextView textView2 = topViewsViewHolder.categoryView;
        if (textView2 != null) {
            textView2.setText(topViewsArticle.getCategory().getName());
        }
        TextView textView3 = topViewsViewHolder.dateView;
        if (textView3 != null) {
            textView3.setText(topViewsArticle.getPublishDate());
        }
        TextView textView4 = topViewsViewHolder.viewsView;

        if (textView4 != null) {
            // The view count is shown as plain digits, without separators.
            textView4.setText(String.valueOf(topViewsArticle.getViewCounts()));
        }
        TextView textView5 = topViewsViewHolder.ratingView;
        if (textView5 != null) {
            textView5.setText(decimalFormat.format(topViewsArticle.getAvgRating()));
        }
        // Both branches set the icon so a recycled row does not keep the previous article's heart
        // colour.
        if (favouriteIds.contains(topViewsArticle.getUuid())) {
            ImageView imageView = topViewsViewHolder.favouriteView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_heart_red);
            }
        } else {
            ImageView imageView2 = topViewsViewHolder.favouriteView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_heart_grey);
            }
        }
        // The URL is a fixed base plus the feature image name; corners are rounded at a 30-pixel
        // radius with a 5-pixel margin, and the placeholder shows until the image loads.
        Picasso.get().load(new StringBuilder("https://media.example/article/").append(topViewsArticle.getFeatureImage()).toString()).placeholder(R.drawable.placeholder).noFade().transform(new RoundedCornersTransformation(30, 5)).into(topViewsViewHolder.imageView);
        // Listeners are rebound on every bind so taps report the article now shown in this row.
        topViewsViewHolder.itemView.setOnClickListener(view -> onItemClick.invoke(topViewsArticle));
        ImageView imageView3 = topViewsViewHolder.favouriteView;
        if (imageView3 != null) {
            imageView3.setOnClickListener(view -> onFavClick.invoke(topViewsArticle));
        }
    }
}
