/*
 * Applies each Resource posted for the category list to CategoriesFragment, driving its progress
 * dialog, paging fields and CategoryAdapter. An ErrorStatus Resource carries the CategoryResult.
 * With status "success" it records currentPage and totalPages, then replaces the adapter's list on
 * page 1 or appends to it on later pages; any other reply shows its message in an alert.
 * LoadingStatus sends the throwable to the fragment's ExceptionProcessor, and SuccessStatus shows
 * the progress dialog. The ErrorStatus and LoadingStatus branches both dismiss that dialog and
 * clear isLoading.
 */
package app.category;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.article.Category;
import app.category2.CategoryResult;
import app.ui.adapter.CategoryAdapter;
import app.prefs.Prefs;
import androidx.lifecycle.Observer;

import java.util.List;

public final class CategoriesObserver implements androidx.lifecycle.Observer {
    public final CategoriesFragment owner;

    public CategoriesObserver(CategoriesFragment categoriesFragment) {
        this.owner = categoriesFragment;
    }

    @Override
    public void onChanged(Object obj) {
        ExceptionProcessor exceptionProcessor;
        CategoriesFragment categoriesFragment;
        Throwable th;
        androidx.fragment.app.FragmentActivity fragmentActivity;
        String message = null;
        Resource result = (Resource) obj;
        Status status = result.status;
        if (status instanceof ErrorStatus) {
            // Dismissing the dialog and clearing isLoading come first, so both happen whether or
            // not the reply reports success.
            CategoriesFragment.getProgressDialog(this.owner).dismiss();
            this.owner.isLoading = false;
            CategoryResult categoryResult = (CategoryResult) result.data;
            // areEqual is null-safe, so a null result or null status takes the alert path, where
            // String.valueOf turns a null message into the text "null".
            if (kotlin.jvm.internal.Intrinsics.areEqual(categoryResult != null ? categoryResult.getStatus() : null, "success")) {
                this.owner.currentPage = ((CategoryResult) result.data).getData().getCurrentPage();
                this.owner.totalPages = ((CategoryResult) result.data).getData().getLastPage();
                CategoriesFragment categoriesFragment4 = this.owner;
                // Page 1 replaces everything: a first page of 20 categories becomes the whole
                // list, dropping rows from any earlier load.
                if (categoriesFragment4.currentPage == 1) {
                    categoriesFragment4.categories = kotlin.collections.CollectionsKt.toMutableList(((CategoryResult) result.data).getData().getCategories());
                    CategoriesFragment categoriesFragment5 = this.owner;
                    CategoryAdapter categoryAdapter3 = categoriesFragment5.adapter;
                    // Page 1 needs the adapter already set; a null adapter ends in throwNpe rather
                    // than a skipped update.
                    if (categoryAdapter3 != null) {
                        List<Category> list = categoriesFragment5.categories;
                        if (list != null) {
                            // The adapter and the fragment now share one list object, so later
                            // appends through the adapter also change owner.categories.
                            categoryAdapter3.categories = list;
                            categoryAdapter3.notifyDataSetChanged();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwJavaNpe("categoriesList");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    CategoryAdapter categoryAdapter4 = categoriesFragment4.adapter;
                    // On later pages a null adapter just drops the page without error.
                    if (categoryAdapter4 != null) {
                        // Append the next page and notify the adapter about the new range
                        List<Category> newCategories = kotlin.collections.CollectionsKt.toMutableList(((CategoryResult) result.data).getData().getCategories());
                        // For example, 20 rows held and 10 arriving give oldSize 20 and newSize
                        // 30, so 10 rows are reported inserted from position 20.
                        int oldSize = categoryAdapter4.categories.size();
                        categoryAdapter4.categories.addAll(newCategories);
                        int newSize = categoryAdapter4.categories.size();
                        categoryAdapter4.notifyItemRangeInserted(oldSize, newSize - oldSize);
                    }
                }
            } else {
                CategoryResult errorResult = (CategoryResult) result.data;
                if (errorResult != null) {
                    message = errorResult.getMessage();
                }
                fragmentActivity = this.owner.getActivity();
                if (fragmentActivity != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivity, "fragmentActivity");
                    common.android.util.ext.ContextExtensions.createAlertDialog(fragmentActivity, "", String.valueOf(message)).show();
                }
            }
        } else if (status instanceof LoadingStatus) {
            CategoriesFragment.getProgressDialog(this.owner).dismiss();
            categoriesFragment = this.owner;
            categoriesFragment.isLoading = false;
            // exceptionProcessor must be initialised before an error arrives, or this branch
            // throws.
            exceptionProcessor = categoriesFragment.exceptionProcessor;
            if (exceptionProcessor != null) {
                th = result.throwable;
                if (th == null) {
                    th = new DefaultException(null);
                }
                exceptionProcessor.process(th);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
                throw null;
            }
        } else if (status instanceof SuccessStatus) {
            // LoadingConsumer posts SuccessStatus on subscribe, so the dialog shows while the
            // request runs.
            CategoriesFragment.getProgressDialog(this.owner).show();
        }
    }
}
