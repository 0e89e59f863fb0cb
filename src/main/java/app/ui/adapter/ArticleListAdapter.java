/*
 * Shows ArticleData rows in the most-watched layout. Each row has the title, category, date, view
 * count, rating rounded to two decimals and a heart that is red when the article's UUID is in
 * favouriteIds. Row and heart taps go to the two callbacks with the bound article. Both lists are
 * kept by reference, so a changed favourites list shows only on rows bound after the adapter is
 * notified.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article3.ArticleData;

import com.a2l.earticle.R;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleListAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    public Function1<? super ArticleData, Unit> onFavClick;
    public Function1<? super ArticleData, Unit> onItemClick;
    /**
     * UUIDs of favourited articles; each bind checks membership with contains, which scans the
     * list.
     */
    public List<String> favouriteIds;
    public List<ArticleData> items;

    /**
     * The arguments are, in order, the articles, the favourite UUIDs, the row-tap callback and the
     * heart-tap callback. The callbacks are null-checked only at bind time.
     */
    public ArticleListAdapter(List<ArticleData> list, List<String> list2, Function1<? super ArticleData, Unit> function1, Function1<? super ArticleData, Unit> function12) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(list2, "favArticles");
        this.items = list;
        this.favouriteIds = list2;
        this.onItemClick = function1;
        this.onFavClick = function12;
    }

    /**
     * The view type is ignored, because every row inflates the most-watched layout.
     */
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

        Intrinsics.checkNotNullExpressionValue(from, "inflater");
        return new ArticleViewHolder(from, viewGroup);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(ArticleViewHolder articleViewHolder, int i) {
        Intrinsics.checkNotNullParameter(articleViewHolder, "holder");
        ArticleData articleData = this.items.get(i);
        List<String> favouriteIds = this.favouriteIds;
        Function1<? super ArticleData, Unit> onItemClick = this.onItemClick;
        Function1<? super ArticleData, Unit> onFavClick = this.onFavClick;
        Intrinsics.checkNotNullParameter(articleData, "article");
        Intrinsics.checkNotNullParameter(favouriteIds, "favArticles");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onFavClick, "onFavClick");
        // "#.##" with HALF_UP gives at most two decimals and drops trailing zeros: 4.125 becomes
        // "4.13", 3.5 stays "3.5" and 4.0 becomes "4". A new formatter is built on every bind.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        TextView textView = articleViewHolder.titleView;
        if (textView != null) {
            textView.setText(articleData.getTitle());
        }
        TextView textView2 = articleViewHolder.categoryView;
        if (textView2 != null) {
            textView2.setText(articleData.getCategory().getName());
        }
        TextView textView3 = articleViewHolder.dateView;
        if (textView3 != null) {
            textView3.setText(articleData.getPublishDate());
        }
        TextView textView4 = articleViewHolder.viewsView;

        if (textView4 != null) {
            // The count is shown as plain decimal digits, without grouping.
            textView4.setText(String.valueOf(articleData.getViewCounts()));
        }
        TextView textView5 = articleViewHolder.ratingView;
        if (textView5 != null) {
            textView5.setText(decimalFormat.format(articleData.getAvgRating()));
        }
        // Both branches set an icon, so a recycled row never keeps the heart colour of the article
        // it showed before.
        if (favouriteIds.contains(articleData.getUuid())) {
            ImageView imageView = articleViewHolder.favouriteView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_heart_red);
            }
        } else {
            ImageView imageView2 = articleViewHolder.favouriteView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_heart_grey);
            }
        }
        // Loads the fixed base URL plus the feature image name, showing the placeholder until
        // then, with corners rounded at a 30-pixel radius and 5-pixel margin.
        Picasso.get().load(new StringBuilder("https://media.example/article/").append(articleData.getFeatureImage()).toString()).placeholder(R.drawable.placeholder).noFade().transform(new RoundedCornersTransformation(30, 5)).into(articleViewHolder.imageView);
        // Listeners are set again on each bind so taps report the article now in this row.
        articleViewHolder.itemView.setOnClickListener(view -> onItemClick.invoke(articleData));
        ImageView imageView3 = articleViewHolder.favouriteView;
        if (imageView3 != null) {
            imageView3.setOnClickListener(view -> onFavClick.invoke(articleData));
        }
    }
}
