/*
 * Turns each state of an article search request into changes on ArticlesActivity. Loading shows
 * the progress dialog. Error hides the dialog and hands the failure to the activity's exception
 * processor. Success hides the dialog and, when the result's status is "success", records the page
 * numbers, fills or extends the article adapter and toggles the empty placeholder. A result with
 * any other status only raises an alert with its message. The activity's isLoading flag is cleared
 * on both Success and Error.
 */
package app.article.detail;

import android.view.View;
import android.widget.ImageView;

import com.a2l.earticle.ui.article.ArticlesActivity;

import java.util.List;

import app.base.ViewIds;
import app.ui.adapter.ArticleListAdapter;
import app.article3.ArticleData;
import app.article3.SearchArticlesResult;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;

public final class ArticleListObserver implements androidx.lifecycle.Observer {

    public final ArticlesActivity activity;

    @Override
    public void onChanged(Object o1) {
        // The cast assumes every value posted to this observer is a Resource; anything else throws
        // ClassCastException.
        Resource resource = (Resource) o1;
        Status status = resource.status;
        String str = null;
        if (status instanceof SuccessStatus) {
            ArticlesActivity loadedActivity = this.activity;
            loadedActivity.isLoading = false;
            ArticlesActivity.getProgressDialog(loadedActivity).dismiss();
            SearchArticlesResult searchArticlesResult = (SearchArticlesResult) resource.data;
            // areEqual compares null-safely, so a null result falls to the alert branch instead of
            // throwing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(searchArticlesResult != null ? searchArticlesResult.getStatus() : null, "success")) {
                // These page numbers come from the response body, which is read here without a
                // null check, so a "success" result must carry data.
                this.activity.currentPage = ((SearchArticlesResult) resource.data).getData().getCurrentPage();
                this.activity.totalPage = ((SearchArticlesResult) resource.data).getData().getLastPage();
                ArticlesActivity articlesActivity = this.activity;
                // The first page replaces the list, later pages are appended.
                if (articlesActivity.currentPage == 1) {
                    // The copy is made mutable because later pages call addAll on it through the
                    // adapter.
                    articlesActivity.articles = kotlin.collections.CollectionsKt.toMutableList(((SearchArticlesResult) resource.data).getData().getArticleData());
                    ArticlesActivity articlesActivity2 = this.activity;
                    ArticleListAdapter articleListAdapter = articlesActivity2.articleAdapter;
                    if (articleListAdapter == null) {
                        // throwNpe always throws, so the following throw null never runs; the
                        // adapter must be set up before the first result arrives.
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    List<ArticleData> list = articlesActivity2.articles;
                    if (list == null) {
                        kotlin.jvm.internal.Intrinsics.throwJavaNpe("articlesList");
                        throw null;
                    }
                    articleListAdapter.items = list;
                    articleListAdapter.notifyDataSetChanged();
                } else {
                    ArticleListAdapter articleListAdapter2 = articlesActivity.articleAdapter;
                    if (articleListAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    List list2 = kotlin.collections.CollectionsKt.toMutableList(((SearchArticlesResult) resource.data).getData().getArticleData());
                    // Recording the size before and after the append lets only the new rows be
                    // announced; for example 20 rows plus a page of 10 gives
                    // notifyItemRangeInserted(20, 10).
                    int oldSize = articleListAdapter2.items.size();
                    articleListAdapter2.items.addAll(list2);
                    int newSize = articleListAdapter2.items.size();
                    articleListAdapter2.notifyItemRangeInserted(oldSize, newSize - oldSize);
                }
                // This check sees appended pages because the list is shared with the adapter.
                if (this.activity.articles.isEmpty()) {
                    ImageView imageView = (ImageView) this.activity.findCachedView(ViewIds.ivPlaceHolder);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivPlaceHolder");
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView2 = (ImageView) this.activity.findCachedView(ViewIds.ivPlaceHolder);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "ivPlaceHolder");
                    imageView2.setVisibility(View.GONE);
                }
                // Reached after both the first-page and later-page branches, but not for a
                // non-success result or a failure.
                this.activity.isRefreshing = true;
            } else {
                SearchArticlesResult searchArticlesResult2 = (SearchArticlesResult) resource.data;
                // With no result at all the message is null, and String.valueOf turns it into the
                // text "null" shown in the dialog.
                String message = searchArticlesResult2 != null ? searchArticlesResult2.getMessage() : str;
                common.android.util.ext.ContextExtensions.createAlertDialog(this.activity, "", String.valueOf(message)).show();
            }
        } else if (status instanceof ErrorStatus) {
            ArticlesActivity failedActivity = this.activity;
            failedActivity.isLoading = false;
            ArticlesActivity.getProgressDialog(failedActivity).dismiss();
            ExceptionProcessor exceptionProcessor = this.activity.exceptionProcessor;
            if (exceptionProcessor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
                throw null;
            }
            // A failure posted without a throwable is replaced by a DefaultException so the
            // processor always receives one.
            Throwable th = resource.throwable;
            exceptionProcessor.process(th == null ? new DefaultException(null) : th);
        } else if (status instanceof LoadingStatus) {
            // Loading touches neither isLoading nor the list; it only shows the dialog.
            ArticlesActivity.getProgressDialog(this.activity).show();
        }
    }

    public ArticleListObserver(ArticlesActivity articlesActivity) {
        this.activity = articlesActivity;
    }
}
