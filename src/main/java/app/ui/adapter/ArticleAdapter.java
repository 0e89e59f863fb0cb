/*
 * Shows a list of ArticleData in the favourite-article row layout: title, category name, publish
 * date and a rounded feature image, with taps on the row and on the heart forwarded to two
 * callbacks. Unlike ArticleListAdapter, it shows no view count or rating and never changes the
 * heart icon. The list is kept by reference, so edits to it appear only after the adapter is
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

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {
    /**
     * The row count is taken from this list's size, and each position indexes straight into it.
     */
    public List<ArticleData> articles;
    public Function1<? super ArticleData, Unit> onFavClick;
    public Function1<? super ArticleData, Unit> onItemClick;

    /**
     * The first callback handles row taps and the second handles heart taps. Only the list is
     * null-checked here; a null callback throws when the first row is bound.
     */
    public ArticleAdapter(List<ArticleData> list, Function1<? super ArticleData, Unit> function1, Function1<? super ArticleData, Unit> function12) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.articles = list;
        this.onItemClick = function1;
        this.onFavClick = function12;
    }

    /**
     * The view type is ignored, because every row uses the same favourite layout.
     */
    public FavouriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "inflater");
        return new FavouriteViewHolder(from, viewGroup);
    }

    public int getItemCount() {
        return this.articles.size();
    }

    public void onBindViewHolder(FavouriteViewHolder favouriteViewHolder, int i) {
        Intrinsics.checkNotNullParameter(favouriteViewHolder, "holder");
        ArticleData articleData = this.articles.get(i);
        Function1<? super ArticleData, Unit> onItemClick = this.onItemClick;
        Function1<? super ArticleData, Unit> onFavClick = this.onFavClick;
        Intrinsics.checkNotNullParameter(articleData, "article");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onFavClick, "onFavClick");

        // Each holder view comes from findViewById and may be null if the layout lacks that id, so
        // each one is guarded.
        TextView textView = favouriteViewHolder.titleView;
        if (textView != null) {
            textView.setText(articleData.getTitle());
        }
        TextView textView2 = favouriteViewHolder.categoryView;
        if (textView2 != null) {
            textView2.setText(articleData.getCategory().getName());
        }
        TextView textView3 = favouriteViewHolder.dateView;
        if (textView3 != null) {
            textView3.setText(articleData.getPublishDate());
        }
        // The image URL is a fixed base with the feature image name appended; the corners are
        // rounded with a 30-pixel radius and a 5-pixel margin.
        Picasso.get().load(new StringBuilder("https://media.example/article/").append(articleData.getFeatureImage()).toString()).placeholder(R.drawable.placeholder).noFade().transform(new RoundedCornersTransformation(30, 5)).into(favouriteViewHolder.imageView);
        // Listeners are replaced on every bind, so a recycled holder reports the article at its
        // current position rather than an earlier one.
        favouriteViewHolder.itemView.setOnClickListener(view -> onItemClick.invoke(articleData));
        ImageView imageView = favouriteViewHolder.favouriteView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onFavClick.invoke(articleData));
        }
    }
}
