/*
 * Holds one ArticleDetailActivity and, each time run is called, passes it to the static
 * ArticleDetailActivity.updateProgress; it returns nothing.
 */
package app.article.detail;

import com.a2l.earticle.ui.article.ArticleDetailActivity;

/**
 * Wraps ArticleDetailActivity.updateProgress for code that takes a Runnable.
 */
public final class ArticleTaskRunnable implements Runnable {
    public final ArticleDetailActivity activity;

    public ArticleTaskRunnable(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public final void run() {
        ArticleDetailActivity.updateProgress(this.activity);
    }
}
