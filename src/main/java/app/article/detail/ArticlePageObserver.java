/*
 * Handles a fetched page of article search results for ArticleDetailActivity and moves the detail
 * screen on to the next article. On a "success" payload it records the current and last page
 * numbers, appends each article uuid to the activity's articleList, advances currentIndex by one
 * and asks the activity's ArticleViewModel to fetch that uuid's detail. Loading, error and
 * rejected payloads are handled as in the detail observer: the progress dialog, the
 * ExceptionProcessor, or a message alert.
 */
package app.article.detail;

import android.widget.ImageView;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.article3.ArticleData;
import app.article3.SearchArticlesResult;
import app.base.ViewIds;

import com.a2l.earticle.ui.article.ArticleDetailActivity;

import app.prefs.Prefs;

import androidx.lifecycle.Observer;

public final class ArticlePageObserver implements androidx.lifecycle.Observer {
    public final ArticleDetailActivity activity;

    public ArticlePageObserver(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource<? extends SearchArticlesResult> resource2 = (Resource<? extends SearchArticlesResult>) obj;
        if (resource2.status instanceof SuccessStatus) {
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            SearchArticlesResult data = resource2.data;
            String str = null;
            if (kotlin.jvm.internal.Intrinsics.areEqual(data != null ? data.getStatus() : null, "success")) {
                ImageView imageView = (ImageView) this.activity.findViewCached(ViewIds.ivNext);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivNext");
                imageView.setEnabled(true);
                ImageView imageView2 = (ImageView) this.activity.findViewCached(ViewIds.ivPrevious);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "ivPrevious");
                imageView2.setEnabled(true);
                ArticleDetailActivity articleDetailActivity = this.activity;
                // currentPage and totalPage are taken straight from the response's page data.
                articleDetailActivity.currentPage = resource2.data.getData().getCurrentPage();
                ArticleDetailActivity articleDetailActivity2 = this.activity;
                articleDetailActivity2.totalPage = resource2.data.getData().getLastPage();
                // Uuids are appended after the existing entries in response order, and nothing
                // here removes earlier pages or repeats.
                for (ArticleData articleData : resource2.data.getData().getArticleData()) {
                    this.activity.articleList.add(articleData.getUuid());
                }
                ArticleDetailActivity articleDetailActivity3 = this.activity;
                // The uuids are appended before currentIndex is incremented, so the step can land
                // on the first uuid of the new page. For example, with three uuids at indices 0 to
                // 2 and currentIndex 2, adding a page makes index 3 that page's first article.
                articleDetailActivity3.currentIndex++;
                articleDetailActivity3.articleUuid = articleDetailActivity3.articleList.get(articleDetailActivity3.currentIndex);
                ArticleDetailActivity articleDetailActivity4 = this.activity;
                ArticleViewModel viewModel = articleDetailActivity4.viewModel;
                // A null viewModel ends in UninitializedPropertyAccessException, and no fetch is
                // sent.
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String articleUuid = articleDetailActivity4.articleUuid;
                // The device token defaults to an empty string when none is stored, and it is sent
                // together with the platform label "android".
                String token = Prefs.getString("firebaseDeviceToken", "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
                viewModel.fetchDetail(articleUuid, "android", token);
                return;
            }
            SearchArticlesResult data2 = resource2.data;
            if (data2 != null) {
                str = data2.getMessage();
            }
            common.android.util.ext.ContextExtensions.createAlertDialog(this.activity, "", String.valueOf(str)).show();
        } else if (resource2.status instanceof ErrorStatus) {
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            ExceptionProcessor exceptionProcessor = ArticleDetailActivity.getExceptionProcessor(this.activity);
            Throwable th = resource2.throwable;
            if (th == null) {
                th = new DefaultException(null);
            }
            exceptionProcessor.process(th);
        } else if (resource2.status instanceof LoadingStatus) {
            ArticleDetailActivity.getProgressDialog(this.activity).show();
        }
    }
}
