/*
 * Robolectric tests of the home screen in MainActivity, run against the local server from
 * ServerRule. Each test queues replies, builds the activity, lets pending work finish with
 * ServerRule.idle() and then checks rows, stored favourites, started intents and shown dialogs.
 * showHome sets up the state most tests share: recent a and b, most-viewed b, b already a
 * favourite, and two ads. row() lays the list out again so that a change the screen has notified
 * is bound before the row is read.
 */
package app.article.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.Prefs;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.ServerRule;
import com.a2l.earticle.ui.article.ArticleDetailActivity;
import com.a2l.earticle.ui.article.ArticlesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Serves queued replies by path and records each request; next() hands the recorded requests
     * back in the order the assertions below expect.
     */
    @Rule public ServerRule api = new ServerRule();
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    /**
     * The title doubles as the uuid, so one string matches rows, stored favourites and intent
     * extras; view_counts 3 and avg_rating 4.5 give the "3 4.5" checked later.
     */
    static String article(String title) {
        return "{\"uuid\":\"" + title + "\",\"title\":\"" + title + "\",\"publish_date\":\"2024-06-01 14:42:00\","
                + "\"view_counts\":3,\"avg_rating\":4.5,\"category\":{\"uuid\":\"c\",\"name\":\"Science\"}}";
    }

    @Test
    public void homeShowsRecentAndMostViewedFromServer() throws Exception {
        api.serve("/api/home", "{\"status\":\"success\",\"message\":\"Home data\",\"data\":{"
                + "\"recentArticles\":[" + article("New one") + "," + article("Older one") + "],"
                + "\"topViewsArticles\":[" + article("Most read") + "],\"active_ad\":[]}}");
        // setup() runs create through resume, which starts the home load; idle() then lets the
        // reply arrive and be bound.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.idle();

        assertEquals("/api/home", api.next().getPath());
        // titles reads the children in order, so this also checks that rows keep the server's
        // order.
        assertEquals(Arrays.asList("New one", "Older one"), titles(main.findViewById(R.id.rvRecentArticles)));
        assertEquals(Arrays.asList("Most read"), titles(main.findViewById(R.id.rvMostWatchArticles)));
    }

    /** Home with recent a, b and most-viewed b, b stored as a favourite, and two active ads. */
    private void showHome() {
        // Stored as a JSON array string before the screen opens, so b's heart starts red in both
        // lists.
        Prefs.putString("favouriteArticles", "[\"b\"]");
        // The first ad's image points at the test server, so its download shows up as a recorded
        // request; the second ad has no image.
        api.serve("/api/home", "{\"status\":\"success\",\"data\":{\"recentArticles\":[" + article("a") + "," + article("b")
                + "],\"topViewsArticles\":[" + article("b") + "],\"active_ad\":[{\"ads_image\":\"" + api.server.url("/ad1.png")
                + "\",\"banner_link\":\"https://ads.example/1\"},{\"banner_link\":\"https://ads.example/2\"}]}}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ServerRule.idle();
    }

    /** Row i of a list, laid out afresh so a notified change is bound. */
    private View row(int list, int i) {
        RecyclerView rv = main.findViewById(list);
        // A fixed 1080 by 2000 size is large enough for all rows, so every row is bound and can be
        // read by index.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.getChildAt(i);
    }

    private static int heart(View row) {
        // getCreatedFromResId gives the resource id passed to setImageResource, so it can be
        // compared with ic_heart_red or ic_heart_grey.
        return shadowOf(((ImageView) row.findViewById(R.id.ivFavourite)).getDrawable()).getCreatedFromResId();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void heartTogglesTheStoredFavouritesAndRedrawsBothLists() {
        showHome();
        View recentB = row(R.id.rvRecentArticles, 1);
        // 4.5 formatted with "#.##" stays "4.5", and the view count 3 shows as "3".
        assertEquals("3 4.5", ((TextView) recentB.findViewById(R.id.tvViews)).getText() + " " + ((TextView) recentB.findViewById(R.id.tvRating)).getText());
        assertEquals(R.drawable.ic_heart_red, heart(recentB));
        // Tapping b's red heart removes b; the stored list becomes "[]", and the most-viewed row,
        // which has the same uuid, turns grey as well.
        recentB.findViewById(R.id.ivFavourite).performClick();
        assertEquals("[]", Prefs.getString("favouriteArticles", ""));
        assertEquals(R.drawable.ic_heart_grey, heart(row(R.id.rvMostWatchArticles, 0)));
        row(R.id.rvMostWatchArticles, 0).findViewById(R.id.ivFavourite).performClick();
        row(R.id.rvRecentArticles, 0).findViewById(R.id.ivFavourite).performClick();
        // Adding b and then a appends them in tap order, so the stored list reads ["b","a"].
        assertEquals("[\"b\",\"a\"]", Prefs.getString("favouriteArticles", ""));
        assertEquals(R.drawable.ic_heart_red, heart(row(R.id.rvRecentArticles, 1)));
    }

    @Test
    public void viewAllOpensArticlesAndTheMostViewedOneSortsByViews() {
        showHome();
        main.findViewById(R.id.tvViewAll).performClick();
        Intent all = started();
        assertEquals(ArticlesActivity.class.getName(), all.getComponent().getClassName());
        // The plain view-all opens the list with no extras; only the most-viewed link passes
        // sortByView 1.
        assertEquals(null, all.getExtras());
        main.findViewById(R.id.tvViewAllMostWatch).performClick();
        Intent mostViewed = started();
        assertEquals(ArticlesActivity.class.getName(), mostViewed.getComponent().getClassName());
        assertEquals(1, mostViewed.getIntExtra("sortByView", 0));
    }

    @Test
    public void bannerShowsTheFirstActiveAdAndATapOpensItsLink() throws Exception {
        showHome();
        assertEquals("/api/home", api.next().getPath());
        // The ad image request after the home call shows that the first ad's image was loaded into
        // the banner.
        assertEquals("/ad1.png", api.next().getPath());
        main.findViewById(R.id.ivBanner).performClick();
        Intent link = started();
        // The tap opens the first ad's banner_link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW + " https://ads.example/1", link.getAction() + " " + link.getDataString());
    }

    @Test
    public void tappingAnArticleOpensItsDetailWithTheUuidsOfItsList() {
        showHome();
        // Each resume loads home again; the uuid lists must not collect repeats.
        controller.pause().resume();
        ServerRule.idle();
        row(R.id.rvRecentArticles, 1).performClick();
        Intent recent = started();
        assertEquals(ArticleDetailActivity.class.getName(), recent.getComponent().getClassName());
        assertEquals("b", recent.getStringExtra("articleUuid"));
        // articleList holds the uuids of the tapped row's own list, here recent a and b.
        assertEquals(Arrays.asList("a", "b"), recent.getStringArrayListExtra("articleList"));
        row(R.id.rvMostWatchArticles, 0).performClick();
        // A most-viewed row passes only that list's uuids, so the extra is just ["b"].
        assertEquals(Arrays.asList("b"), started().getStringArrayListExtra("articleList"));
    }

    @Test
    public void aNonSuccessReplyShowsItsMessageOncePerLoad() {
        // The same error reply is expected to answer every one of the three loads in this test.
        api.serve("/api/home", "{\"status\":\"error\",\"message\":\"Home is resting\"}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.idle();
        for (int i = 0; i < 2; i++) {
            controller.pause().resume();
            ServerRule.idle();
        }
        // Counts the shown dialogs whose message view holds the server's text; one load at setup
        // plus two resumes gives 3, so each load shows it exactly once.
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(android.R.id.message) != null
                && "Home is resting".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())).count();
        assertEquals(3, shown);
    }

    /**
     * Reads only the children that are laid out, which here means every row, because the lists are
     * short.
     */
    static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvArticleTitle)).getText().toString());
        }
        return titles;
    }
}
