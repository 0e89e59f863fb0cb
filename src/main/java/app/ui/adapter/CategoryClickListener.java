/*
 * Holds one Category and a callback, and on each click invokes the callback with that category.
 */
package app.ui.adapter;

import android.view.View;

import app.article.Category;

import kotlin.jvm.functions.Function1;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * An untyped Function1; CategoryAdapter passes its Category callback here.
     */
    public final Function1 callback;
    public final Category category;

    public CategoryClickListener(Function1 function1, Category category2) {
        this.callback = function1;
        this.category = category2;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.category);
    }
}
