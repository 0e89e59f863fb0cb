/*
 * Shows a list of Category rows, each with its name and a logo loaded from the category's own URL,
 * and sends a row tap to one callback with that category. Click handling is delegated to
 * CategoryClickListener, which captures the category bound at that moment. The list is kept by
 * reference, and its size gives the row count.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.Category;

import com.a2l.earticle.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public List<Category> categories;
    public Function1<? super Category, Unit> onItemClick;

    /**
     * The callback is not checked here; a null one throws when the first row is bound.
     */
    public CategoryAdapter(List<Category> list, Function1<? super Category, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.categories = list;
        this.onItemClick = function1;
    }

    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "inflater");
        return new CategoryViewHolder(from, viewGroup);
    }

    public int getItemCount() {
        return this.categories.size();
    }

    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        Category category = this.categories.get(i);
        Function1<? super Category, Unit> onItemClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        TextView textView = categoryViewHolder.titleView;
        if (textView != null) {
            textView.setText(category.getName());
        }
        // The logo URL is used as given, and ic_calculator is shown until it loads or if it fails.
        Picasso.get().load(category.getLogo()).placeholder(R.drawable.ic_calculator).noFade().into(categoryViewHolder.logoView);
        // A new listener on each bind ties the tap to the category now at this position, even when
        // the holder is recycled.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(onItemClick, category));
    }
}
