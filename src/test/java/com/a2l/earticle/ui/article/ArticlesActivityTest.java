/*
 * Robolectric tests for the article list screen, which pages through articles from a mock server,
 * filters them through a bottom sheet and starts the detail screen. The category list is served
 * before every test because the screen requests it on start. lastList drains all recorded requests
 * and keeps only the newest articles request, so one call both clears earlier traffic and returns
 * the query the latest action produced. Views are found through ViewIds, and the activity's list
 * and state fields are read directly.
 */
package com.a2l.earticle.ui.article;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CustomArrayAdapter;
import app.base.ViewIds;
import app.prefs.Prefs;

import com.a2l.earticle.ServerRule;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {
    @Rule public ServerRule api = new ServerRule();

    /**
     * Two categories, which the sheet lists after All at positions 1 and 2.
     */
    private static final String CATEGORIES = "{\"status\":\"success\",\"data\":{\"current_page\":1,\"last_page\":1,\"categories\":["
            + "{\"uuid\":\"c1\",\"name\":\"Science\"},{\"uuid\":\"c2\",\"name\":\"Health\"}]}}";

    /**
     * Builds one list page; current and last decide whether further pages are requested, and no
     * uuids yields an empty articles array.
     */
    private static String page(int current, int last, String... uuids) {
        StringBuilder items = new StringBuilder();
        for (String uuid : uuids) {
            items.append(items.length() == 0 ? "" : ",").append("{\"uuid\":\"").append(uuid).append("\",\"title\":\"Title ").append(uuid)
                    .append("\",\"publish_date\":\"2024-01-01\",\"feature_image\":\"a.jpg\",\"view_counts\":3,\"avg_rating\":4,\"category\":{\"name\":\"Science\"}}");
        }
        return "{\"status\":\"success\",\"data\":{\"current_page\":" + current + ",\"last_page\":" + last + ",\"articles\":[" + items + "]}}";
    }

    @Before
    public void setUp() {
        api.serve("/api/categories/all", CATEGORIES);
    }

    /**
     * A null intent is accepted and leaves every filter at its default.
     */
    private ArticlesActivity start(Intent intent) {
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    /** The last articles request the app made since the previous call, or null. */
    private HttpUrl lastList() throws InterruptedException {
        HttpUrl last = null;
        // takeRequest with a timeout returns null once 20 ms pass with nothing queued, which ends
        // the loop; non-article requests such as categories are consumed but ignored.
        for (RecordedRequest r; (r = api.server.takeRequest(20, TimeUnit.MILLISECONDS)) != null; ) {
            if (r.getPath().startsWith("/api/articles")) last = r.getRequestUrl();
        }
        return last;
    }

    private static Dialog openSheet(ArticlesActivity activity) {
        activity.findViewById(ViewIds.btnFilter).performClick();
        ServerRule.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Positions are spinner indices; the apply click both reloads the list and closes the sheet.
     */
    private static void apply(Dialog sheet, int year, int category, int audio, int sort) {
        ((Spinner) sheet.findViewById(ViewIds.spinnerPublishYear)).setSelection(year);
        ((Spinner) sheet.findViewById(ViewIds.spinnerCategory)).setSelection(category);
        ((Spinner) sheet.findViewById(ViewIds.spinnerAudioFile)).setSelection(audio);
        ((Spinner) sheet.findViewById(ViewIds.spinnerSortBy)).setSelection(sort);
        sheet.findViewById(ViewIds.btnApplyFilter).performClick();
        ServerRule.idle();
    }

    private static String[] uuids(int count) {
        String[] uuids = new String[count];
        for (int i = 0; i < count; i++) uuids[i] = "u" + i;
        return uuids;
    }

    private static void scrollTo(ArticlesActivity activity, int position) {
        ((RecyclerView) activity.findViewById(ViewIds.rvArticles)).scrollToPosition(position);
        ServerRule.idle();
    }

    @Test
    public void listLoadsNextPagesNearItsEndUntilTheLast() throws Exception {
        // Thirty rows on page 1 of 2.
        api.serve("/api/articles", page(1, 2, uuids(30)));
        ArticlesActivity activity = start(null);
        assertEquals("1", lastList().queryParameter("page"));
        assertEquals(30, activity.articleAdapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(ViewIds.ivPlaceHolder).getVisibility());

        // Records the last inserted range, to check that page two is appended rather than
        // replacing the whole list.
        int[] inserted = new int[2];
        activity.articleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        api.serve("/api/articles", page(2, 2, "last"));
        // Scrolling to the last row of page 1 requests page 2.
        scrollTo(activity, 29);
        assertEquals("2", lastList().queryParameter("page"));
        // The single new item lands at position 30, after the existing 30.
        assertArrayEquals(new int[] {30, 1}, inserted);
        scrollTo(activity, 30);
        View row = ((RecyclerView) activity.findViewById(ViewIds.rvArticles)).findViewHolderForAdapterPosition(30).itemView;
        assertEquals("Title last", ((TextView) row.findViewById(com.a2l.earticle.R.id.tvArticleTitle)).getText().toString());
        // Page 2 of 2 is the last, so reaching its end asks for nothing more.
        assertNull(lastList());
    }

    @Test
    public void aNonSuccessPageShowsItsMessageAndIsAskedForAgain() throws Exception {
        api.serve("/api/articles", page(1, 3, uuids(30)));
        ArticlesActivity activity = start(null);
        // Page 2 replies with status error.
        api.serve("/api/articles", "{\"status\":\"error\",\"message\":\"Try again later\"}");
        scrollTo(activity, 29);
        assertEquals("Try again later", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        api.serve("/api/articles", page(2, 2, "last"));
        // Scrolling away and back re-runs the end-of-list check; the lastList call discards
        // anything sent along the way.
        scrollTo(activity, 0);
        lastList();
        scrollTo(activity, 29);
        // The page number was not advanced by the failure, so page 2 is asked for again.
        assertEquals("2", lastList().queryParameter("page"));
    }

    @Test
    public void noNextPageFarFromTheEndOrWhileLoading() throws Exception {
        api.serve("/api/articles", page(1, 2, uuids(30)));
        ArticlesActivity activity = start(null);
        lastList();
        // Row 5 of 30 is not near the end.
        scrollTo(activity, 5);
        assertNull(lastList());
        // Setting the loading flag by hand checks that it alone blocks a request at the end.
        activity.isLoading = true;
        scrollTo(activity, 29);
        assertNull(lastList());
    }

    @Test
    public void placeholderShowsWhenNothingMatches() {
        // An empty page makes the placeholder visible.
        api.serve("/api/articles", page(1, 1));
        ArticlesActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.ivPlaceHolder).getVisibility());
    }

    @Test
    public void searchReloadsPageOneWithTheTypedTitle() throws Exception {
        api.serve("/api/articles", page(1, 2, "a", "b"));
        ArticlesActivity activity = start(null);
        lastList();
        api.serve("/api/articles", page(1, 1, "s"));
        ((EditText) activity.findViewById(ViewIds.edSearch)).setText("tides");
        activity.findViewById(ViewIds.ibSearch).performClick();
        ServerRule.idle();
        HttpUrl url = lastList();
        assertEquals("1", url.queryParameter("page"));
        assertEquals("tides", url.queryParameter("title"));
        assertEquals("s", activity.articles.get(0).getUuid());
        assertEquals(1, activity.articleAdapter.getItemCount());
    }

    @Test
    public void filterSheetAppliesRestoresAndCancels() throws Exception {
        api.serve("/api/articles", page(1, 1, "a"));
        ArticlesActivity activity = start(null);
        Dialog sheet = openSheet(activity);
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        // The category spinner offers All followed by the served names, in server order.
        assertEquals(Arrays.asList("All", "Science", "Health"), ((CustomArrayAdapter) ((Spinner) sheet.findViewById(ViewIds.spinnerCategory)).getAdapter()).getListItems());
        assertEquals(3, ((Spinner) sheet.findViewById(ViewIds.spinnerAudioFile)).getCount());
        lastList();
        // Choosing ascending before applying makes orderBy asc.
        sheet.findViewById(ViewIds.btnAsc).performClick();
        // Year position 1, category position 2 (Health, c2), audio position 1, sort position 1
        // (view_counts).
        apply(sheet, 1, 2, 1, 1);
        HttpUrl url = lastList();
        assertEquals("1", url.queryParameter("page"));
        assertEquals("c2", url.queryParameter("category"));
        assertEquals("view_counts", url.queryParameter("sortBy"));
        assertEquals("asc", url.queryParameter("orderBy"));
        assertFalse(sheet.isShowing());

        // Reopening restores the applied positions and order.
        Dialog again = openSheet(activity);
        assertEquals(1, ((Spinner) again.findViewById(ViewIds.spinnerPublishYear)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) again.findViewById(ViewIds.spinnerCategory)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(ViewIds.spinnerAudioFile)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(ViewIds.spinnerSortBy)).getSelectedItemPosition());
        assertTrue(((RadioButton) again.findViewById(ViewIds.btnAsc)).isChecked());
        // Cancel closes the sheet without sending a request.
        again.findViewById(ViewIds.tvCancel).performClick();
        assertFalse(again.isShowing());
        assertNull(lastList());
    }

    @Test
    public void spinnerPositionsGiveTheFilterValues() throws Exception {
        api.serve("/api/articles", page(1, 1, "a"));
        ArticlesActivity activity = start(null);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Dialog sheet = openSheet(activity);
        // The year spinner holds All plus every year from the current one back to 1950 inclusive;
        // in 2025 that is 2025 - 1950 + 2 = 77 entries.
        assertEquals(year - 1950 + 2, ((Spinner) sheet.findViewById(ViewIds.spinnerPublishYear)).getCount());
        // Each row gives year, category and audio positions, and the sort position is the row
        // index. Year and category position 0 send empty values. Year position 1 is the current
        // year and the last is 1950, so years run newest first. Audio positions 0, 1 and 2 send 2,
        // 1 and 0.
        int[][] positions = {{0, 0, 0}, {1, 1, 1}, {year - 1950 + 1, 2, 2}};
        String[][] sent = {{"", "", "2"}, {"" + year, "c1", "1"}, {"1950", "c2", "0"}};
        for (int i = 0; i < positions.length; i++) {
            lastList();
            // A fresh sheet is opened each round.
            apply(openSheet(activity), positions[i][0], positions[i][1], positions[i][2], i);
            HttpUrl url = lastList();
            assertEquals(Arrays.asList(sent[i]), Arrays.asList(url.queryParameter("year"), url.queryParameter("category"), url.queryParameter("mediaFile")));
            assertEquals(Arrays.asList("publish_date", "view_counts", "avg_rating").get(i), url.queryParameter("sortBy"));
        }
    }

    @Test
    public void categoryFailureShowsTheServerMessage() {
        // Categories fail with 500 while the list still loads.
        api.serve("/api/categories/all", 500, "{\"message\":\"categories are down\"}");
        api.serve("/api/articles", page(1, 1, "a"));
        ArticlesActivity activity = start(null);
        // No names are kept, and the server's message is shown in an alert.
        assertTrue(activity.categoryNames.isEmpty());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("categories are down", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void extrasPickCategoryAndSort() throws Exception {
        api.serve("/api/articles", page(1, 1, "a"));
        // sortByView 2 picks the third sort, avg_rating, and categoryUuid sets the category
        // filter.
        start(new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class).putExtra("categoryUuid", "c2").putExtra("sortByView", 2));
        HttpUrl url = lastList();
        assertEquals("c2", url.queryParameter("category"));
        assertEquals("avg_rating", url.queryParameter("sortBy"));
    }

    @Test
    public void heartTogglesFavouritesAndTapOpensDetail() {
        api.serve("/api/articles", page(1, 1, "a", "b"));
        ArticlesActivity activity = start(null);
        // Row at position 1, article b.
        View row = ((RecyclerView) activity.findViewById(ViewIds.rvArticles)).findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(ViewIds.ivFavourite).performClick();
        // An absent key reads as an empty array; the first tap adds b and the second removes it.
        assertEquals("[\"b\"]", Prefs.getString("favouriteArticles", "[]"));
        row.findViewById(ViewIds.ivFavourite).performClick();
        assertEquals("[]", Prefs.getString("favouriteArticles", "[]"));

        // The tapped row passes its uuid, the page state, the current filters with defaults
        // publish_date and mediaFile 2, and all loaded uuids.
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b", detail.getStringExtra("articleUuid"));
        assertEquals(1, detail.getIntExtra("currentPage", 0));
        assertEquals(1, detail.getIntExtra("totalPage", 0));
        assertEquals("publish_date", detail.getStringExtra("sortBy"));
        assertEquals("2", detail.getStringExtra("mediaFile"));
        assertEquals(Arrays.asList("a", "b"), detail.getStringArrayListExtra("articleList"));
    }
}
