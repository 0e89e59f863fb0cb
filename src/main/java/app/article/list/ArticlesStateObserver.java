/*
 * Applies each Resource posted for the favourite-articles list to a FavouritesFragment, driving
 * its progress dialog, adapter, paging fields and placeholder image. A LoadingStatus carries a
 * failure, which goes to the fragment's helper. A SuccessStatus marks a request starting and shows
 * the dialog. An ErrorStatus carries the server result: one whose status is "success" sets the
 * paging fields and replaces or extends the adapter's list, and any other shows its message in an
 * alert.
 */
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
import app.article3.ArticleData;
import app.article2.FavouriteArticleResult;

import app.prefs.Prefs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import common.android.util.ext.ContextExtensions;

public final class ArticlesStateObserver implements Observer<Resource<FavouriteArticleResult>> {

    /**
     * The fragment whose fields loading, page, pageCount, articles and adapter this observer
     * writes directly.
     */
    public final FavouritesFragment viewModel;

    public ArticlesStateObserver(FavouritesFragment fragment) {
        viewModel = fragment;
    }

    @Override
    public final void onChanged(Resource<FavouriteArticleResult> resource) {
        Status status = resource.status;
        if (status instanceof LoadingStatus) {
            FavouritesFragment.getProgressDialog(viewModel).dismiss();
            // loading is cleared on the failure path here and on the result path below, but not
            // when a request starts.
            viewModel.loading = false;
            // A LoadingStatus without a throwable still reaches the helper, wrapped as a
            // DefaultException built with null.
            viewModel.helper.process(resource.throwable == null ? new DefaultException(null) : resource.throwable);

        } else if (status instanceof SuccessStatus) {
            FavouritesFragment.getProgressDialog(viewModel).show();
        } else if (status instanceof ErrorStatus) {
            FavouritesFragment.getProgressDialog(viewModel).dismiss();
            viewModel.loading = false;
            FavouriteArticleResult result = (FavouriteArticleResult) resource.data;
            // A null result gives a null status, which fails the "success" check and falls to the
            // alert branch, where String.valueOf turns the null message into the text "null".
            String public_status = result != null ? result.getStatus() : null;
            if (Intrinsics.areEqual(public_status, "success")) {
                // page and pageCount are read from the response's current and last page, so the
                // fragment learns how far paging can go.
                viewModel.page = ((FavouriteArticleResult) resource.data).getData().getCurrentPage();
                viewModel.pageCount = ((FavouriteArticleResult) resource.data).getData().getLastPage();
                // Only page 1 replaces the list; every other page number, including 0, takes the
                // append branch.
                if (viewModel.page == 1) {
                    // First page replaces the adapter's list
                    viewModel.articles = kotlin.collections.CollectionsKt.toMutableList(((FavouriteArticleResult) resource.data).getData().getArticleData());
                    // The adapter must be set before a page-1 result arrives, or a
                    // NullPointerException is thrown.
                    if (viewModel.adapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ArticleAdapter adapter = viewModel.adapter;
                    List<ArticleData> articles = viewModel.articles;
                    if (articles != null) {
                        // The adapter now holds the same list object as viewModel.articles, so
                        // appends made through adapter.articles on later pages also grow
                        // viewModel.articles.
                        adapter.articles = articles;
                        adapter.notifyDataSetChanged();
                    } else Intrinsics.throwJavaNpe("articlesList");
                } else {
                    // Later pages are appended to the adapter's list
                    ArticleAdapter adapter = viewModel.adapter;
                    // An appended page also needs the adapter, or a NullPointerException is
                    // thrown.
                    if (adapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The new rows are copied into their own mutable list before being appended.
                    List newArticles = kotlin.collections.CollectionsKt.toMutableList(((FavouriteArticleResult) resource.data).getData().getArticleData());
                    // For example, 20 rows plus 10 new ones give oldSize 20 and newSize 30, and
                    // the 10 rows from 20 on are notified as inserted.
                    int oldSize = adapter.articles.size();
                    adapter.articles.addAll(newArticles);
                    int newSize = adapter.articles.size();
                    adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                }

                // Because viewModel.articles is the adapter's list, this check also counts rows
                // appended from later pages. The placeholder is shown only when that list is
                // empty.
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
                String message = result != null ? result.getMessage() : null;
                // getActivity returns null when the fragment is not attached to an activity, and
                // then no alert is shown.
                FragmentActivity activity = viewModel.getActivity();
                if (activity != null) {
                    Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                    // The alert has an empty title and shows the server's message as its body.
                    ContextExtensions.createAlertDialog(activity, "", String.valueOf(message)).show();
                }
            }
        }
    }
}
