package app.article.list;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base.ViewIds;
import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.ui.adapter.ArticleAdapter;
import app.article2.ArticleData;
import app.article2.FavouriteArticleResult;

import d.d.a.b.c.o.p_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.common.dialog.util.DialogExtensions;

/**
 * Draws article states in the FavouritesFragment held in viewModel. SuccessStatus means started,
 * ErrorStatus carries data and LoadingStatus carries a failure, as ArticlesViewModel posts them.
 */
public final class ArticlesStateObserver<T> implements Observer<Resource<FavouriteArticleResult>> {

    public final FavouritesFragment viewModel;

    public ArticlesStateObserver(FavouritesFragment fragment) {
        viewModel = fragment;
    }

    @Override
    public final void onChanged(Resource<FavouriteArticleResult> resource) {
        Status status = resource.status;
        if (status instanceof LoadingStatus) {
            FavouritesFragment.getProgressDialog(viewModel).dismiss();
            viewModel.loading = false;
            // A failure without a throwable becomes a DefaultException, so the helper always
            // receives a non-null Throwable.
            viewModel.helper.process(resource.throwable == null ? (Throwable) (new DefaultException((String) null, 1)) : resource.throwable);

        } else if (status instanceof SuccessStatus) {
            FavouritesFragment.getProgressDialog(viewModel).show();
        } else if (status instanceof ErrorStatus) {
            FavouritesFragment.getProgressDialog(viewModel).dismiss();
            viewModel.loading = false;
            FavouriteArticleResult result = (FavouriteArticleResult) resource.data;
            String public_status = result != null ? result.getStatus() : null;
            if (Intrinsics.areEqual(public_status, "success")) {
                // page and pageCount come from the response, not from the page that was requested.
                viewModel.page = ((FavouriteArticleResult) resource.data).getData().getCurrentPage();
                viewModel.pageCount = ((FavouriteArticleResult) resource.data).getData().getLastPage();
                // Page 1 replaces the list in both the fragment and the adapter. Every other page
                // appends to adapter.articles only.
                if (viewModel.page == 1) {
                    // First page replaces the adapter's list
                    viewModel.articles = p_2.C0(((FavouriteArticleResult) resource.data).getData().getArticleData());
                    if (viewModel.adapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ArticleAdapter adapter = viewModel.adapter;
                    List<ArticleData> articles = viewModel.articles;
                    if (articles != null) {
                        adapter.articles = articles;
                        adapter.a_5.b();
                    } else Intrinsics.throwParameterIsNullException("articlesList");
                } else {
                    // Later pages are appended to the adapter's list
                    ArticleAdapter adapter = viewModel.adapter;
                    if (adapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    List newArticles = p_2.C0(((FavouriteArticleResult) resource.data).getData().getArticleData());
                    // For example, 20 rows plus 10 new ones give oldSize 20 and newSize 30, and
                    // both are passed to a_5.c.
                    int oldSize = adapter.articles.size();
                    adapter.articles.addAll(newArticles);
                    int newSize = adapter.articles.size();
                    adapter.a_5.c(oldSize, newSize);
                }

                // Page 1 gives viewModel.articles and adapter.articles the same list, so appended
                // rows count toward this emptiness check.
                if (viewModel.articles.isEmpty()) {
                    ImageView placeHolder = (ImageView) viewModel.findCachedView(ViewIds.ivPlaceHolder);
                    Intrinsics.checkExpressionValueIsNotNull(placeHolder, "ivPlaceHolder");
                    placeHolder.setVisibility(View.VISIBLE);
                } else {
                    ImageView placeHolder = (ImageView) viewModel.findCachedView(ViewIds.ivPlaceHolder);
                    Intrinsics.checkExpressionValueIsNotNull(placeHolder, "ivPlaceHolder");
                    placeHolder.setVisibility(View.GONE);
                }
            } else {
                // A null message shows as "null" through String.valueOf. The alert appears only
                // while the fragment has an activity.
                String message = result != null ? result.getMessage() : null;
                FragmentActivity activity = viewModel.getActivity();
                if (activity != null) {
                    Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                    DialogExtensions.createAlertDialog(activity, "", String.valueOf(message), 0, 8).show();
                }
            }
        }
    }
}
