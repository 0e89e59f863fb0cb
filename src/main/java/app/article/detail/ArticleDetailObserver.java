/*
 * Renders one article's detail response onto ArticleDetailActivity, reaching the screen through
 * the activity's cached view lookup and public fields. Each Resource given to onChanged is routed
 * by status: loading shows the activity's progress dialog, error hides it and hands the throwable
 * to the activity's ExceptionProcessor, and success hides it and then either fills the screen or,
 * when the payload's status text is not "success", shows the payload's message in an alert.
 * Besides the views, a successful fill writes fileName, rated, ratingValue, fileUrl and mediaUrl
 * on the activity, and these decide what the title, rate, save and play controls show.
 */
package app.article.detail;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.article.ArticleData;
import app.article.ArticleDetailResult;
import app.base.ViewIds;

import com.a2l.earticle.R;
import com.a2l.earticle.ui.article.ArticleDetailActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.lifecycle.Observer;

/**
 * Fills the article detail screen. This observer treats SuccessStatus as a delivered response,
 * ErrorStatus as a failure and LoadingStatus as a request in flight.
 */
public final class ArticleDetailObserver implements androidx.lifecycle.Observer {
    public final ArticleDetailActivity activity;

    public ArticleDetailObserver(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // LiveData hands over an untyped value, so this cast assumes only Resource objects
        // wrapping an ArticleDetailResult are posted; any other value fails here with
        // ClassCastException.
        Resource<? extends ArticleDetailResult> resource2 = (Resource<? extends ArticleDetailResult>) obj;
        if (resource2.status instanceof SuccessStatus) {
            // The dialog is dismissed before the payload is checked, so it closes for a "success"
            // payload and for a rejected one alike.
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            ArticleDetailResult detailResult = resource2.data;
            String str = null;
            // areEqual is null-safe: a missing payload or a null status compares unequal to
            // "success" and falls through to the message alert below instead of throwing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(detailResult != null ? detailResult.getStatus() : null, "success")) {
                // Next and previous are enabled here on a successful load; this observer never
                // disables them.
                ImageView imageView = (ImageView) this.activity.findViewCached(ViewIds.ivNext);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivNext");
                imageView.setEnabled(true);
                ImageView imageView2 = (ImageView) this.activity.findViewCached(ViewIds.ivPrevious);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "ivPrevious");
                imageView2.setEnabled(true);
                ArticleData data = resource2.data.getData();
                // The feature image path is appended to the asset base URL as it is. fit scales
                // the download to the ImageView's measured size, and the placeholder drawable
                // shows until the image arrives.
                RequestCreator requestCreator = Picasso.get().load("https://assets.example/article/" + data.getFeatureImage());
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.article_placeholder);
                ArticleDetailActivity articleDetailActivity = this.activity;
                ImageView imageView3 = (ImageView) articleDetailActivity.findViewCached(ViewIds.ivArticle);
                requestCreator.into(imageView3, null);
                TextView textView = (TextView) this.activity.findViewCached(ViewIds.tvCategory);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvCategory");
                textView.setText(data.getCategory().getName());
                ArticleDetailActivity articleDetailActivity2 = this.activity;
                // The title is stored on the activity before it is shown, so after a successful
                // load the title view and fileName hold the same text.
                articleDetailActivity2.fileName = data.getTitle();
                TextView textView2 = (TextView) this.activity.findViewCached(ViewIds.tvArticleTitle);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "tvArticleTitle");
                textView2.setText(this.activity.fileName);
                TextView textView3 = (TextView) this.activity.findViewCached(ViewIds.tvDate);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "tvDate");
                textView3.setText(data.getPublishDate());
                TextView textView4 = (TextView) this.activity.findViewCached(ViewIds.tvRating);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "tvRating");
                // The average rating goes through the activity's decimalFormat, so its precision
                // and rounding come from that formatter and not from this code.
                textView4.setText(this.activity.decimalFormat.format(data.getAvgRating()));
                // The two-argument Html.fromHtml exists only from API 24, so older devices use the
                // one-argument form; flag 0 is the legacy mode, which parses the HTML the way the
                // older call does.
                if (Build.VERSION.SDK_INT >= 24) {
                    TextView textView5 = (TextView) this.activity.findViewCached(ViewIds.tvArticleBody);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "tvArticleBody");
                    textView5.setText(Html.fromHtml(data.getContent(), 0));
                } else {
                    TextView textView6 = (TextView) this.activity.findViewCached(ViewIds.tvArticleBody);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "tvArticleBody");
                    textView6.setText(Html.fromHtml(data.getContent()));
                }
                ArticleDetailActivity articleDetailActivity3 = this.activity;
                // rated is stored before the icon is picked; RateStatusObserver later sets it to
                // true after a successful rating.
                articleDetailActivity3.rated = data.isRated();
                if (this.activity.rated) {
                    ((ImageView) this.activity.findViewCached(ViewIds.btnRate)).setImageResource(R.drawable.ic_rated);
                } else {
                    ((ImageView) this.activity.findViewCached(ViewIds.btnRate)).setImageResource(R.drawable.ic_rate);
                }
                ArticleDetailActivity articleDetailActivity4 = this.activity;
                // ratingValue keeps the raw average, unlike the formatted text shown in tvRating.
                articleDetailActivity4.ratingValue = data.getAvgRating();
                ArticleDetailActivity articleDetailActivity5 = this.activity;
                articleDetailActivity5.updateHeartIcon(data.getUuid());
                // Media are handled by count. One entry is matched by its type. With two entries,
                // position decides: only index 0 can give the file URL and only index 1 the media
                // URL. Three or more entries are ignored. For example, two entries typed audio
                // then pdf set neither URL.
                if (!data.getMedia().isEmpty()) {
                    int size = data.getMedia().size();
                    if (size == 1) {
                        String type = data.getMedia().get(0).getType();
                        // Only the exact types "pdf" and "audio" set a URL. Any other type is
                        // ignored.
                        if (type.equals("audio")) {
                            this.activity.mediaUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                        } else if (type.equals("pdf")) {
                            ArticleDetailActivity articleDetailActivity7 = this.activity;
                            articleDetailActivity7.fileUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                        }
                    } else if (size == 2) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(data.getMedia().get(0).getType(), "pdf")) {
                            ArticleDetailActivity articleDetailActivity8 = this.activity;
                            articleDetailActivity8.fileUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(data.getMedia().get(1).getType(), "audio")) {
                            ArticleDetailActivity articleDetailActivity9 = this.activity;
                            articleDetailActivity9.mediaUrl = "https://assets.example/article/" + data.getMedia().get(1).getPath();
                        }
                    }
                }
                // Save is shown only when a file URL is present and play only when a media URL is
                // present.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.activity.fileUrl, "")) {
                    ImageView imageView4 = (ImageView) this.activity.findViewCached(ViewIds.btnSave);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "btnSave");
                    imageView4.setVisibility(View.GONE);
                } else {
                    ImageView imageView5 = (ImageView) this.activity.findViewCached(ViewIds.btnSave);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "btnSave");
                    imageView5.setVisibility(View.VISIBLE);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.activity.mediaUrl, "")) {
                    ImageView imageView6 = (ImageView) this.activity.findViewCached(ViewIds.btnPlay);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView6, "btnPlay");
                    imageView6.setVisibility(View.GONE);
                } else {
                    ImageView imageView7 = (ImageView) this.activity.findViewCached(ViewIds.btnPlay);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView7, "btnPlay");
                    imageView7.setVisibility(View.VISIBLE);
                }
                // After every successful fill the bottom bar is shown and the player layout is
                // hidden, and the activity's mediaPlayer is reset at the same point.
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findViewCached(ViewIds.layoutArticleDetailBottom);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutArticleDetailBottom");
                constraintLayout.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findViewCached(ViewIds.layoutMediaPlayer);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutMediaPlayer");
                constraintLayout2.setVisibility(View.GONE);
                this.activity.mediaPlayer.reset();
                // Returning here skips the message alert, which only a payload whose status is not
                // "success" reaches.
                return;
            }
            ArticleDetailResult data2 = resource2.data;
            if (data2 != null) {
                str = data2.getMessage();
            }
            // String.valueOf turns a missing payload or message into the literal text "null", and
            // that text is what the alert shows.
            common.android.util.ext.ContextExtensions.createAlertDialog(this.activity, "", String.valueOf(str)).show();
        } else if (resource2.status instanceof ErrorStatus) {
            // A failed request also closes the progress dialog before the error is processed.
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            ExceptionProcessor exceptionProcessor = ArticleDetailActivity.getExceptionProcessor(this.activity);
            Throwable th = resource2.throwable;
            // A failure without a throwable is replaced by a DefaultException built with null, so
            // process always receives a non-null Throwable.
            if (th == null) {
                th = new DefaultException(null);
            }
            exceptionProcessor.process(th);
        } else if (resource2.status instanceof LoadingStatus) {
            // Loading only shows the dialog; the next success or error status dismisses it.
            ArticleDetailActivity.getProgressDialog(this.activity).show();
        }
    }
}
