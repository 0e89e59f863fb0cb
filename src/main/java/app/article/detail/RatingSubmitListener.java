/*
 * Sends the star value chosen in the rating dialog as a rate request for the activity's current
 * article, then closes the dialog. It reads the rating from the dialog's RatingBar, the device
 * token from Prefs and the uuid from the activity, and builds the call from the repository's
 * ApiClient. The call is subscribed on the io scheduler and its results are observed on the
 * Android main thread, and the resulting Disposable is added to the view model's disposables.
 */
package app.article.detail;

import android.view.View;
import android.widget.RatingBar;

import app.base.ViewIds;
import app.api.ApiClient;
import app.rating.RateArticleRequest;

import com.a2l.earticle.ui.article.ArticleDetailActivity;

import app.prefs.Prefs;

import androidx.appcompat.app.AlertDialog;

public final class RatingSubmitListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;
    public final View dialogView;
    public final AlertDialog dialog;

    public RatingSubmitListener(ArticleDetailActivity articleDetailActivity, View view, AlertDialog dialog) {
        this.activity = articleDetailActivity;
        this.dialogView = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        ArticleViewModel viewModel = articleDetailActivity.viewModel;
        io.reactivex.disposables.Disposable disposable = null;
        if (viewModel != null) {
            String uuid = articleDetailActivity.articleUuid;
            View dialogView = this.dialogView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
            RatingBar ratingBar = (RatingBar) dialogView.findViewById(ViewIds.ratingBar);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ratingBar, "dialogView.ratingBar");
            float rating = ratingBar.getRating();
            String token = Prefs.getString("firebaseDeviceToken", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
            // A null articleUuid throws NullPointerException before any request is built.
            if (uuid == null) {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("uuid");
                throw null;
            }
            ApiClient client = viewModel.repositoryHolder.articleRepository.apiClient;
            io.reactivex.Single request;
            io.reactivex.Single mapped;
            // With no ApiClient, or when rateArticle returns null, mapped stays null and no
            // request is made, yet the dialog below still closes.
            if (client != null && (request = client.rateArticle(uuid, new RateArticleRequest(rating, "android", token))) != null) {
                mapped = request.map(ResultMapper.instance);
            } else {
                mapped = null;
            }
            if (mapped != null) {
                // doOnSubscribe runs the LoadingConsumer at subscription, before the call
                // proceeds; success and failure go to the other two consumers on the main thread.
                disposable = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingConsumer(viewModel)).subscribe(new UpdateSuccessConsumer(viewModel), new UpdateErrorConsumer(viewModel));
            }
            if (disposable != null) {
                viewModel.disposables.add(disposable);
            }
            this.dialog.dismiss();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
