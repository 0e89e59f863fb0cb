package app.article.detail;

import android.view.View;
import android.widget.RatingBar;

import app.base.ViewIds;
import app.network.ApiClient;
import app.rating.RateArticleRequest;

import com.a2l.earticle.ui.article.ArticleDetailActivity;

import d.d.a.b.c.o.p_2;

import h.b.k.i_2;

/**
 * Sends the rating picked in the dialog and then closes the dialog.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;
    public final View dialogView;
    public final i_2 dialog;

    public RatingSubmitListener(ArticleDetailActivity articleDetailActivity, View view, i_2 dialog) {
        this.activity = articleDetailActivity;
        this.dialogView = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        ArticleViewModel viewModel = articleDetailActivity.viewModel;
        l.a.j.b disposable = null;
        if (viewModel != null) {
            String uuid = articleDetailActivity.articleUuid;
            View dialogView = this.dialogView;
            o.l.c.f.b(dialogView, "dialogView");
            RatingBar ratingBar = (RatingBar) dialogView.findViewById(ViewIds.ratingBar);
            o.l.c.f.b(ratingBar, "dialogView.ratingBar");
            // The rating is read at click time from the dialog's own RatingBar.
            float rating = ratingBar.getRating();
            String token = p_2.T("firebaseDeviceToken", "");
            o.l.c.f.b(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
            // A null articleUuid ends in a throw before any request is built.
            if (uuid == null) {
                o.l.c.f.e("uuid");
                throw null;
            }
            ApiClient client = viewModel.stateHolder.store.client;
            l.a.d_2 request;
            l.a.d_2 mapped;
            // With no client, or no request from it, mapped stays null. Then nothing is sent, but
            // the dialog still closes.
            if (client != null && (request = client.f(uuid, new RateArticleRequest(rating, "android", token))) != null) {
                mapped = request.b(ResultMapper.instance);
            } else {
                mapped = null;
            }
            if (mapped != null) {
                // Loading, success and error states reach the view model through the three
                // consumers.
                disposable = mapped.g(l.a.n.a.a_5).c(l.a.i.a.a.a()).a(new LoadingConsumer<>(viewModel)).d(new UpdateSuccessConsumer<>(viewModel), new UpdateErrorConsumer<>(viewModel));
            }
            // A disposable exists only when a request was built, and only then is it added to
            // viewModel.disposables.
            if (disposable != null) {
                viewModel.disposables.c(disposable);
            }
            this.dialog.dismiss();
            return;
        }
        // A null view model ends in a throw, and the dialog stays open.
        o.l.c.f.f("viewModel");
        throw null;
    }
}
