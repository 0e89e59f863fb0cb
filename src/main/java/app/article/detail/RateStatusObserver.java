/*
 * Reacts to the result of submitting a rating from ArticleDetailActivity. A "success" payload
 * shows the thank-you dialog, switches the rate button to its rated icon and sets the activity's
 * rated flag. Any other delivered payload shows its message in an alert, and an error status
 * passes the throwable to the activity's ExceptionProcessor.
 */
package app.article.detail;

import android.widget.ImageView;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.base.ViewIds;
import app.rating.RateArticleResult;

import com.a2l.earticle.R;
import com.a2l.earticle.ui.article.ArticleDetailActivity;

import androidx.lifecycle.Observer;

/**
 * Observes the rating submission. SuccessStatus carries the response and ErrorStatus a failure,
 * and no progress dialog is involved.
 */
public final class RateStatusObserver implements androidx.lifecycle.Observer {
    public final ArticleDetailActivity activity;

    public RateStatusObserver(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource<? extends RateArticleResult> resource2 = (Resource<? extends RateArticleResult>) obj;
        if (resource2.status instanceof SuccessStatus) {
            RateArticleResult rateResult = resource2.data;
            String str = null;
            // A null payload, or a status other than "success", compares unequal and takes the
            // message path below.
            if (kotlin.jvm.internal.Intrinsics.areEqual(rateResult != null ? rateResult.getStatus() : null, "success")) {
                ArticleDetailActivity.showThankYouDialog(this.activity);
                ((ImageView) this.activity.findViewCached(ViewIds.btnRate)).setImageResource(R.drawable.ic_rated);
                // Setting rated keeps the flag in step with the icon, the same pair the detail
                // observer sets from isRated.
                this.activity.rated = true;
                return;
            }
            RateArticleResult data = resource2.data;
            if (data != null) {
                str = data.getMessage();
            }
            // Through String.valueOf, a missing payload or message shows as the text "null".
            common.android.util.ext.ContextExtensions.createAlertDialog(this.activity, "", String.valueOf(str)).show();
        } else if (resource2.status instanceof ErrorStatus) {
            ExceptionProcessor exceptionProcessor = ArticleDetailActivity.getExceptionProcessor(this.activity);
            Throwable th = resource2.throwable;
            // A missing throwable becomes a DefaultException, so process is never given null.
            if (th == null) {
                th = new DefaultException(null);
            }
            exceptionProcessor.process(th);
        } else if (resource2.status instanceof LoadingStatus) {
            // No progress dialog is shown while the rating is sent
        }
    }
}
