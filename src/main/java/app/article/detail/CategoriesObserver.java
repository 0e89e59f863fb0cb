/*
 * Fills ArticlesActivity's category list and the matching spinner names from a category result,
 * shows a non-success result's message in an alert, and passes a failure to the activity's
 * exception processor.
 */
package app.article.detail;

import com.a2l.earticle.R;
import com.a2l.earticle.ui.article.ArticlesActivity;

import java.util.List;

import app.article.Category;
import app.category2.CategoryResult;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;

/**
 * Builds the activity's category names from a category result. The app.category feed posts the
 * result as ErrorStatus and a failure as LoadingStatus; its SuccessStatus on subscribe is ignored.
 */
public final class CategoriesObserver implements androidx.lifecycle.Observer {

    public final ArticlesActivity activity;

    @Override
    public void onChanged(Object o1) {
        Resource resource = (Resource) o1;
        Status status = resource.status;
        String str = null;
        if (status instanceof ErrorStatus) {
            CategoryResult categoryResult = (CategoryResult) resource.data;
            // areEqual is null-safe, so a missing result goes to the alert branch with the text
            // "null".
            if (kotlin.jvm.internal.Intrinsics.areEqual(categoryResult != null ? categoryResult.getStatus() : null, "success")) {
                ArticlesActivity articlesActivity = this.activity;
                // The "All" label goes in first, so name index i matches categories index i - 1,
                // the offset FilterApplyClickListener relies on.
                List<String> list = articlesActivity.categoryNames;
                String string = articlesActivity.getString(R.string.lbl_all);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_all)");
                // Names are appended without clearing the list, so each further success result
                // adds another label and another set of names.
                list.add(string);
                // The response data is read without a null check, so a "success" result must carry
                // it.
                this.activity.categories = ((CategoryResult) resource.data).getData().getCategories();
                for (Category category : this.activity.categories) {
                    this.activity.categoryNames.add(category.getName());
                }
            } else {
                CategoryResult categoryResult2 = (CategoryResult) resource.data;
                String message = categoryResult2 != null ? categoryResult2.getMessage() : str;
                common.android.util.ext.ContextExtensions.createAlertDialog(this.activity, "", String.valueOf(message)).show();
            }
        } else if (status instanceof LoadingStatus) {
            ExceptionProcessor exceptionProcessor = this.activity.exceptionProcessor;
            if (exceptionProcessor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
                throw null;
            }
            // A missing throwable is replaced by a DefaultException so the processor is always
            // given one.
            Throwable th = resource.throwable;
            exceptionProcessor.process(th == null ? new DefaultException(null) : th);
        } else if (!(status instanceof LoadingStatus)) {
        }
    }

    public CategoriesObserver(ArticlesActivity articlesActivity) {
        this.activity = articlesActivity;
    }
}
