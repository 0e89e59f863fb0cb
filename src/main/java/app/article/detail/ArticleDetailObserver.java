package app.article.detail;

import android.os.Build;
import android.text.Html;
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

import d.e.a.u;
import d.e.a.y;

import h.p.r;

/**
 * Fills the article detail screen. This observer treats ErrorStatus as a delivered response,
 * LoadingStatus as a failure and SuccessStatus as a request in flight.
 */
public final class ArticleDetailObserver<T> implements r {
    public final ArticleDetailActivity activity;

    public ArticleDetailObserver(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void a(Object obj) {
        Resource<? extends ArticleDetailResult> resource2 = (Resource<? extends ArticleDetailResult>) obj;
        if (resource2.status instanceof ErrorStatus) {
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            ArticleDetailResult detailResult = resource2.data;
            String str = null;
            // Everything up to the return runs only for a "success" status. Otherwise the server
            // message is shown.
            if (o.l.c.f.a(detailResult != null ? detailResult.getStatus() : null, "success")) {
                // Next and previous are enabled again once a detail has loaded.
                ImageView imageView = (ImageView) this.activity.findViewCached(ViewIds.ivNext);
                o.l.c.f.b(imageView, "ivNext");
                imageView.setEnabled(true);
                ImageView imageView2 = (ImageView) this.activity.findViewCached(ViewIds.ivPrevious);
                o.l.c.f.b(imageView2, "ivPrevious");
                imageView2.setEnabled(true);
                ArticleData data = resource2.data.getData();
                // The feature image path is relative and is appended to the asset base URL. Media
                // paths below use the same base.
                y requestCreator = u.d().e("https://assets.example/article/" + data.getFeatureImage());
                requestCreator.c = true;
                requestCreator.c(2131230883);
                ArticleDetailActivity articleDetailActivity = this.activity;
                ImageView imageView3 = (ImageView) articleDetailActivity.findViewCached(ViewIds.ivArticle);
                requestCreator.b(imageView3, null);
                TextView textView = (TextView) this.activity.findViewCached(ViewIds.tvCategory);
                o.l.c.f.b(textView, "tvCategory");
                textView.setText(data.getCategory().getName());
                ArticleDetailActivity articleDetailActivity2 = this.activity;
                // The title is stored as fileName before it is shown, so the download and the
                // title text use the same value.
                articleDetailActivity2.fileName = data.getTitle();
                TextView textView2 = (TextView) this.activity.findViewCached(ViewIds.tvArticleTitle);
                o.l.c.f.b(textView2, "tvArticleTitle");
                textView2.setText(this.activity.fileName);
                TextView textView3 = (TextView) this.activity.findViewCached(ViewIds.tvDate);
                o.l.c.f.b(textView3, "tvDate");
                textView3.setText(data.getPublishDate());
                TextView textView4 = (TextView) this.activity.findViewCached(ViewIds.tvRating);
                o.l.c.f.b(textView4, "tvRating");
                textView4.setText(this.activity.decimalFormat.format(data.getAvgRating()));
                // Html.fromHtml(String, int) exists only from API 24. Older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    TextView textView5 = (TextView) this.activity.findViewCached(ViewIds.tvArticleBody);
                    o.l.c.f.b(textView5, "tvArticleBody");
                    textView5.setText(Html.fromHtml(data.getContent(), 0));
                } else {
                    TextView textView6 = (TextView) this.activity.findViewCached(ViewIds.tvArticleBody);
                    o.l.c.f.b(textView6, "tvArticleBody");
                    textView6.setText(Html.fromHtml(data.getContent()));
                }
                ArticleDetailActivity articleDetailActivity3 = this.activity;
                // rated is kept on the activity so the rate button icon and later rating actions
                // share one state.
                articleDetailActivity3.rated = data.isRated();
                if (this.activity.rated) {
                    ((ImageView) this.activity.findViewCached(ViewIds.btnRate)).setImageResource(R.drawable.ic_rated);
                } else {
                    ((ImageView) this.activity.findViewCached(ViewIds.btnRate)).setImageResource(2131230899);
                }
                ArticleDetailActivity articleDetailActivity4 = this.activity;
                articleDetailActivity4.ratingValue = data.getAvgRating();
                ArticleDetailActivity articleDetailActivity5 = this.activity;
                articleDetailActivity5.updateHeartIcon(data.getUuid());
                // With one item, it may be audio or pdf. With two, index 0 is checked for pdf and
                // index 1 for audio. Lists of any other size set neither URL.
                if (!data.getMedia().isEmpty()) {
                    int size = data.getMedia().size();
                    if (size == 1) {
                        String type = data.getMedia().get(0).getType();
                        int hashCode = type.hashCode();
                        // Each hash branch is confirmed by equals, so only the exact types "pdf"
                        // and "audio" set a URL. Any other type is ignored.
                        if (hashCode != 110834) {
                            if (hashCode == 93166550 && type.equals("audio")) {
                                ArticleDetailActivity articleDetailActivity6 = this.activity;
                                articleDetailActivity6.mediaUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                            }
                        } else if (type.equals("pdf")) {
                            ArticleDetailActivity articleDetailActivity7 = this.activity;
                            articleDetailActivity7.fileUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                        }
                    } else if (size == 2) {
                        // Two items are checked by position only. If they come audio first and pdf
                        // second, neither URL is set.
                        if (o.l.c.f.a(data.getMedia().get(0).getType(), "pdf")) {
                            ArticleDetailActivity articleDetailActivity8 = this.activity;
                            articleDetailActivity8.fileUrl = "https://assets.example/article/" + data.getMedia().get(0).getPath();
                        }
                        if (o.l.c.f.a(data.getMedia().get(1).getType(), "audio")) {
                            ArticleDetailActivity articleDetailActivity9 = this.activity;
                            articleDetailActivity9.mediaUrl = "https://assets.example/article/" + data.getMedia().get(1).getPath();
                        }
                    }
                }
                // Save is shown only when a file URL is present and play only when a media URL is
                // present. 8 is View.GONE and 0 is View.VISIBLE.
                if (o.l.c.f.a(this.activity.fileUrl, "")) {
                    ImageView imageView4 = (ImageView) this.activity.findViewCached(ViewIds.btnSave);
                    o.l.c.f.b(imageView4, "btnSave");
                    imageView4.setVisibility(8);
                } else {
                    ImageView imageView5 = (ImageView) this.activity.findViewCached(ViewIds.btnSave);
                    o.l.c.f.b(imageView5, "btnSave");
                    imageView5.setVisibility(0);
                }
                if (o.l.c.f.a(this.activity.mediaUrl, "")) {
                    ImageView imageView6 = (ImageView) this.activity.findViewCached(ViewIds.btnPlay);
                    o.l.c.f.b(imageView6, "btnPlay");
                    imageView6.setVisibility(8);
                } else {
                    ImageView imageView7 = (ImageView) this.activity.findViewCached(ViewIds.btnPlay);
                    o.l.c.f.b(imageView7, "btnPlay");
                    imageView7.setVisibility(0);
                }
                // The bottom bar appears and the player panel is hidden. The player is reset so
                // the newly loaded article starts without the previous media state.
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findViewCached(ViewIds.layoutArticleDetailBottom);
                o.l.c.f.b(constraintLayout, "layoutArticleDetailBottom");
                constraintLayout.setVisibility(0);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findViewCached(ViewIds.layoutMediaPlayer);
                o.l.c.f.b(constraintLayout2, "layoutMediaPlayer");
                constraintLayout2.setVisibility(8);
                this.activity.mediaPlayer.reset();
                return;
            }
            ArticleDetailResult data2 = resource2.data;
            if (data2 != null) {
                str = data2.getMessage();
            }
            // With no response body, the text passed is the literal "null".
            g.a.a.a.a.L0(this.activity, "", String.valueOf(str), 0, 8).show();
        } else if (resource2.status instanceof LoadingStatus) {
            ArticleDetailActivity.getProgressDialog(this.activity).dismiss();
            ExceptionProcessor exceptionProcessor = ArticleDetailActivity.getExceptionProcessor(this.activity);
            Throwable th = resource2.throwable;
            // A failure without a throwable is reported as a DefaultException.
            if (th == null) {
                th = new DefaultException((String) null, 1);
            }
            exceptionProcessor.a(th);
        } else if (resource2.status instanceof SuccessStatus) {
            // Progress shows only while the detail request is in flight. Both other branches
            // dismiss it.
            ArticleDetailActivity.getProgressDialog(this.activity).show();
        }
    }
}
