/*
 * Fills HomeFragment from the home request's Resource, using the status tags the home consumers
 * post: ErrorStatus carries the delivered payload, LoadingStatus a failure and SuccessStatus the
 * signal to show the progress dialog. A "success" payload replaces the recent and top-views lists,
 * pushes them into their adapters and rebuilds both uuid lists; when an active ad exists, it also
 * loads the ad's image into the banner and stores its link. Any other payload shows its message in
 * an alert, and a failure goes to the fragment's ExceptionProcessor.
 */
package app.article.home;

import android.widget.ImageView;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.base.ViewIds;
import app.home.model.HomeResult;
import app.home.model.RecentArticle;
import app.home.model.TopViewsArticle;
import app.ui.adapter.RecentArticleAdapter;
import app.ui.adapter.TopViewsAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HomeDataObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    public HomeDataObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object obj) {
        Resource<? extends HomeResult> resource2 = (Resource<? extends HomeResult>) obj;
        // This branch receives what SuccessObserver posts, so both the "success" fill and the
        // message alert start here.
        if (resource2.status instanceof ErrorStatus) {
            HomeFragment.getProgressDialog(this.owner).dismiss();
            HomeResult data = resource2.data;
            String str = null;
            if (kotlin.jvm.internal.Intrinsics.areEqual(data != null ? data.getStatus() : null, "success")) {
                this.owner.recentArticlesList = resource2.data.getData().getRecentArticles();
                HomeFragment homeFragment = this.owner;
                RecentArticleAdapter recentAdapter = homeFragment.recentAdapter;
                // Both adapters must exist before data arrives; a null adapter throws
                // NullPointerException rather than skipping the update.
                if (recentAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                List<RecentArticle> list = homeFragment.recentArticlesList;
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe("recentArticlesList");
                    throw null;
                }
                // The adapter is given the same list reference the fragment stores, and is then
                // told to redraw all of it.
                recentAdapter.articles = list;
                recentAdapter.notifyDataSetChanged();
                // The uuids are rebuilt from the delivered list, so a second delivery of the same
                // result (one per resume) leaves no repeats.
                this.owner.recentArticleIds.clear();
                for (RecentArticle recentArticle : this.owner.recentArticlesList) {
                    this.owner.recentArticleIds.add(recentArticle.getUuid());
                }
                this.owner.topViewsArticlesList = resource2.data.getData().getTopViewsArticles();
                HomeFragment homeFragment2 = this.owner;
                TopViewsAdapter topViewsAdapter = homeFragment2.topAdapter;
                if (topViewsAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                List<TopViewsArticle> list2 = homeFragment2.topViewsArticlesList;
                if (list2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe("topViewsArticlesList");
                    throw null;
                }
                topViewsAdapter.topViewsArticles = list2;
                topViewsAdapter.notifyDataSetChanged();
                this.owner.topArticleIds.clear();
                for (TopViewsArticle topViewsArticle : this.owner.topViewsArticlesList) {
                    this.owner.topArticleIds.add(topViewsArticle.getUuid());
                }
                // Only the first active ad is used. With no ad, the banner image and bannerUrl
                // keep whatever they held before.
                if (!resource2.data.getData().getActiveAd().isEmpty()) {
                    RequestCreator requestCreator = Picasso.get().load(resource2.data.getData().getActiveAd().get(0).getAdsImage());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    HomeFragment homeFragment3 = this.owner;
                    ImageView imageView = (ImageView) homeFragment3.getCachedView(ViewIds.ivBanner);
                    requestCreator.into(imageView, null);
                    this.owner.bannerUrl = resource2.data.getData().getActiveAd().get(0).getBannerLink();
                }
                return;
            }
            HomeResult data2 = resource2.data;
            if (data2 != null) {
                str = data2.getMessage();
            }
            androidx.fragment.app.FragmentActivity activity = this.owner.getActivity();
            // getActivity returns null once the fragment is detached, and in that case the message
            // is dropped.
            if (activity != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "it");
                common.android.util.ext.ContextExtensions.createAlertDialog(activity, "", String.valueOf(str)).show();
            }
        } else if (resource2.status instanceof LoadingStatus) {
            // LoadingStatus here carries ErrorObserver's throwable, so the dialog closes and the
            // error is processed.
            HomeFragment.getProgressDialog(this.owner).dismiss();
            ExceptionProcessor exceptionProcessor = this.owner.exceptionProcessor;
            if (exceptionProcessor != null) {
                Throwable th = resource2.throwable;
                if (th == null) {
                    th = new DefaultException(null);
                }
                exceptionProcessor.process(th);
                return;
            }
            // An unset exceptionProcessor throws UninitializedPropertyAccessException rather than
            // dropping the error.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
            throw null;
        } else if (resource2.status instanceof SuccessStatus) {
            // SuccessStatus is what LoadingObserver posts, and here it opens the progress dialog.
            HomeFragment.getProgressDialog(this.owner).show();
        }
    }
}
