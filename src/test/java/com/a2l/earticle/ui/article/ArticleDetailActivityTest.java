/*
 * Robolectric tests for the article detail screen. Every test serves canned JSON replies through
 * the ServerRule mock server, then checks views, recorded requests, dialogs, toasts and stored
 * preferences. The open helper starts the activity with the list, paging and filter extras that
 * the list screen passes, then idles so the first detail reply is applied before any assertion.
 * detail builds a reply whose media array, title and rated flag vary per test. Requests queue up
 * in the server, so tests often call api.next to drain earlier requests before checking the one a
 * click produces.
 */
package com.a2l.earticle.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.prefs.Prefs;

import com.a2l.earticle.R;
import com.a2l.earticle.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    @Rule public ServerRule api = new ServerRule();
    /**
     * Kept so a test can drive the lifecycle past setup, as the leaving test does with pause, stop
     * and destroy; open overwrites it on every call.
     */
    private ActivityController<ArticleDetailActivity> controller;

    /**
     * Media entries spliced verbatim into the detail reply's media array; the path is relative,
     * and the save test expects it appended to an assets base URL.
     */
    static final String PDF = "{\"type\":\"pdf\",\"path\":\"pdf/a.pdf\"}";
    static final String AUDIO = "{\"type\":\"audio\",\"path\":\"audio/a.mp3\"}";

    @Before
    public void setUp() {
        // Device token that comes back as device_uuid in the detail query and in the rating body.
        Prefs.putString("firebaseDeviceToken", "tok1");
    }

    /**
     * Builds a success reply for one article. media goes between the brackets as given, so an
     * empty string gives an empty array and several entries must be joined with commas. avg_rating
     * 3.456 lets display rounding be checked, and the HTML content lets the body rendering be
     * checked as plain text.
     */
    static String detail(String uuid, String title, String media, boolean rated) {
        return "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"uuid\":\"" + uuid + "\",\"publish_date\":\"2024-05-14 09:07:00\","
                + "\"feature_image\":\"images/a.jpg\",\"media\":[" + media + "],\"view_counts\":3,\"avg_rating\":3.456,\"title\":\"" + title
                + "\",\"content\":\"<p><b>Body</b> of " + title + "</p>\",\"isRated\":" + rated
                + ",\"category\":{\"uuid\":\"c1\",\"logo\":\"l.png\",\"sort_number\":1,\"name\":\"Science\"}}}";
    }

    /**
     * Starts the screen as the list screen would. list holds the uuids reachable by previous and
     * next, and page and total tell it whether another list page exists. The search, category,
     * year, sort and media extras are the filters it must repeat when fetching that page. Idling
     * afterwards lets the first detail request complete and its views fill.
     */
    ArticleDetailActivity open(String uuid, int page, int total, String... list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleUuid", uuid).putStringArrayListExtra("articleList", new ArrayList<>(Arrays.asList(list)))
                .putExtra("currentPage", page).putExtra("totalPage", total).putExtra("searchTitle", "tides")
                .putExtra("categoryUuid", "c1").putExtra("publishYear", "2024").putExtra("sortBy", "view_counts")
                .putExtra("orderBy", "desc").putExtra("mediaFile", "2");
        controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        ArticleDetailActivity activity = controller.get();
        ServerRule.idle();
        return activity;
    }

    static String text(ArticleDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(ArticleDetailActivity a, int id) {
        // Resource id the ImageView's drawable was created from, read through the Robolectric
        // shadow; icon swaps such as the rated or heart state are observed this way.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean shown(ArticleDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void click(ArticleDetailActivity a, int id) {
        a.findViewById(id).performClick();
        ServerRule.idle();
    }

    @Test
    public void showsTheArticle() throws Exception {
        // Served with a PDF entry followed by an audio entry, so both buttons are expected.
        api.serve("/api/articles/u1", detail("u1", "Tides", PDF + "," + AUDIO, true));
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        RecordedRequest request = api.next();
        // The device fields are the fixed name android and the stored token.
        assertEquals("/api/articles/u1?device_name=android&device_uuid=tok1", request.getPath());
        assertEquals("Science", text(a, R.id.tvCategory));
        assertEquals("Tides", text(a, R.id.tvArticleTitle));
        assertEquals("2024-05-14 09:07:00", text(a, R.id.tvDate));
        // 3.456 is shown with two decimals, rounding up to 3.46.
        assertEquals("3.46", text(a, R.id.tvRating));
        // The HTML tags are dropped; trim allows for whitespace the rendering adds around the
        // text.
        assertEquals("Body of Tides", text(a, R.id.tvArticleBody).trim());
        assertTrue(shown(a, R.id.btnSave) && shown(a, R.id.btnPlay));
        assertEquals(R.drawable.ic_rated, icon(a, R.id.btnRate));
        // The loading dialog must be dismissed once the reply is applied.
        assertFalse(ArticleDetailActivity.getProgressDialog(a).isShowing());
    }

    @Test
    public void mediaListDecidesSaveAndPlay() {
        // Each case is a media array and the expected buttons, S for save and P for play. Only PDF
        // alone, audio alone, or PDF followed by audio turn buttons on. Audio before PDF, or three
        // entries, show neither, so the result depends on the order and count of entries, not just
        // their types.
        String[][] cases = {{"", "--"}, {AUDIO, "-P"}, {PDF, "S-"}, {PDF + "," + AUDIO, "SP"}, {AUDIO + "," + PDF, "--"},
                {PDF + "," + AUDIO + "," + PDF, "--"}};
        String[] uuids = new String[cases.length];
        for (int i = 0; i < cases.length; i++) {
            uuids[i] = "m" + i;
            api.serve("/api/articles/m" + i, detail("m" + i, "M" + i, cases[i][0], false));
        }
        // All six articles sit in one list, so the loop can step through them with next, each
        // click fetching the next served reply.
        ArticleDetailActivity a = open("m0", 0, 0, uuids);
        for (int i = 0; i < cases.length; i++) {
            if (i > 0) click(a, R.id.ivNext);
            String seen = (shown(a, R.id.btnSave) ? "S" : "-") + (shown(a, R.id.btnPlay) ? "P" : "-");
            assertEquals("M" + i, text(a, R.id.tvArticleTitle));
            assertEquals("media " + cases[i][0], cases[i][1], seen);
        }
    }

    @Test
    public void previousAndNextMoveThroughTheListThenFetchTheNextPage() throws Exception {
        api.serve("/api/articles/u1", detail("u1", "One", "", false)).serve("/api/articles/u2", detail("u2", "Two", "", false))
                .serve("/api/articles/u3", detail("u3", "Three", "", false))
                .serve("/api/articles", "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"current_page\":2,\"last_page\":2,"
                        + "\"articles\":[" + detail("u3", "Three", "", false).replaceAll(".*\"data\":(.*)}$", "$1") + "]}}");
        // Opened at the second of two uuids on page 1 of 2, so next at the end of the list must
        // fetch list page 2.
        ArticleDetailActivity a = open("u2", 1, 2, "u1", "u2");
        click(a, R.id.ivPrevious);
        assertEquals("One", text(a, R.id.tvArticleTitle));
        click(a, R.id.ivNext);
        assertEquals("Two", text(a, R.id.tvArticleTitle));
        // Drains the three detail requests made so far (u2 on open, then u1, then u2), so the next
        // recorded request is the page fetch.
        api.next();
        api.next();
        api.next();
        click(a, R.id.ivNext);
        // page is currentPage plus one, and every filter extra is repeated under its query name,
        // with mediaFile passed through as given.
        assertEquals("/api/articles?page=2&title=tides&category=c1&year=2024&sortBy=view_counts&orderBy=desc&mediaFile=2",
                api.next().getPath());
        assertEquals("Three", text(a, R.id.tvArticleTitle));
        // The new page's uuids are appended to the list, and the index moves onto the first of
        // them, 2 here.
        assertEquals(Arrays.asList("u1", "u2", "u3"), a.articleList);
        assertEquals(2, a.currentIndex);
        assertTrue(a.findViewById(R.id.ivNext).isEnabled());
    }

    @Test
    public void previousAndNextStopAtTheEnds() throws Exception {
        api.serve("/api/articles/u1", detail("u1", "One", "", false)).serve("/api/articles/u2", detail("u2", "Two", "", false));
        // Page 1 of 1 means there is no further page, so the last uuid is a hard end.
        ArticleDetailActivity a = open("u1", 1, 1, "u1", "u2");
        api.next();
        click(a, R.id.ivPrevious);
        // Previous at index 0 sends nothing.
        assertNull(api.next());
        click(a, R.id.ivNext);
        api.next();
        click(a, R.id.ivNext);
        // Next at the last index with no further page sends nothing and leaves the index and title
        // unchanged.
        assertNull(api.next());
        assertEquals(1, a.currentIndex);
        assertEquals("Two", text(a, R.id.tvArticleTitle));
    }

    @Test
    public void heartTogglesStoredFavourites() {
        api.serve("/api/articles/u1", detail("u1", "One", "", false));
        // Favourites are stored as a JSON array string; an unrelated uuid checks that toggling
        // keeps other entries.
        Prefs.putString("favouriteArticles", "[\"u9\"]");
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        assertEquals(R.drawable.ic_heart_empty, icon(a, R.id.btnHeart));
        click(a, R.id.btnHeart);
        // Adding appends the uuid to the end of the array.
        assertEquals("[\"u9\",\"u1\"]", Prefs.getString("favouriteArticles", ""));
        assertEquals(R.drawable.ic_heart_filled, icon(a, R.id.btnHeart));
        click(a, R.id.btnHeart);
        // Removing deletes only this uuid.
        assertEquals("[\"u9\"]", Prefs.getString("favouriteArticles", ""));
        assertEquals(R.drawable.ic_heart_empty, icon(a, R.id.btnHeart));
    }

    @Test
    public void rateSendsTheStarsOnceAndThanks() throws Exception {
        api.serve("/api/articles/u1", detail("u1", "One", "", false))
                .serve("/api/articles/u1/rate", "{\"status\":\"success\",\"message\":\"Thank you\"}");
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        // Drains the detail request made on open, so the next request read is the rating.
        api.next();
        click(a, R.id.btnRate);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btnSubmitRating).performClick();
        ServerRule.idle();
        // The body carries the chosen stars as a float, plus the same device fields the detail
        // query uses.
        assertEquals("{\"rating\":4.0,\"device_name\":\"android\",\"device_uuid\":\"tok1\"}", api.next().getBody().readUtf8());
        Dialog thanks = ShadowDialog.getLatestDialog();
        // A successful rating closes the star dialog and opens a separate thanks dialog.
        assertTrue(thanks != rating && thanks.isShowing() && !rating.isShowing());
        assertEquals(R.drawable.ic_rated, icon(a, R.id.btnRate));
        // Waits just over two seconds of real time before idling; the thanks dialog is expected to
        // have closed by then.
        Thread.sleep(2100);
        ServerRule.idle();
        assertFalse(thanks.isShowing());
        click(a, R.id.btnRate);
        // Once rated, the button only shows a toast and opens no new dialog, so the latest dialog
        // is still the thanks one.
        assertEquals(a.getString(R.string.msg_already_rated), ShadowToast.getTextOfLatestToast());
        assertEquals(thanks, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failuresShowTheServerMessage() {
        // A 404 with a JSON error body: the message text, not the status code, must reach the
        // alert.
        api.serve("/api/articles/u1", 404, "{\"status\":\"error\",\"message\":\"Article not found\"}");
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        // The loading dialog is dismissed on failure as well as on success.
        assertFalse(ArticleDetailActivity.getProgressDialog(a).isShowing());
        assertEquals("Article not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // A 409 from the rate endpoint must leave rated false.
        api.serve("/api/articles/u1/rate", 409, "{\"status\":\"error\",\"message\":\"Already rated\"}");
        click(a, R.id.btnRate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitRating).performClick();
        ServerRule.idle();
        assertEquals("Already rated", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(a.rated);

        // A reply whose status is not "success" shows its message too.
        api.serve("/api/articles/u1/rate", "{\"status\":\"error\",\"message\":\"Rating is closed\"}");
        click(a, R.id.btnRate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitRating).performClick();
        ServerRule.idle();
        assertEquals("Rating is closed", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A detail reply served with the default code but status error counts as a failure too.
        api.serve("/api/articles/u1", "{\"status\":\"error\",\"message\":\"Article withdrawn\"}");
        // A second activity is started; its alert becomes the latest dialog.
        open("u1", 0, 0, "u1");
        assertEquals("Article withdrawn", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenHandsThePdfToDownloadManager() {
        api.serve("/api/articles/u1", detail("u1", "One", PDF, false)).serve("/api/articles/u2", detail("u2", "Two", "", false));
        ArticleDetailActivity a = open("u1", 0, 0, "u1", "u2");
        click(a, R.id.btnSave);
        // Without storage permission, the click goes to Dexter's permission activity instead of
        // downloading.
        assertEquals("com.karumi.dexter.DexterActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Granting the permission on the application shadow lets the second click go straight to
        // the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.btnSave);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The relative PDF path is appended to the assets base under article/, and the article
        // title becomes the download title.
        assertEquals("https://assets.example/article/pdf/a.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("One", shadowOf(downloads.getRequest(0)).getTitle());
        click(a, R.id.ivNext);
        click(a, R.id.btnSave);
        // An article with no PDF shows a toast and queues no download, so the count stays 1.
        assertEquals(a.getString(R.string.msg_no_file), ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void playShowsThePlayerThatPausesSeeksAndStops() {
        api.serve("/api/articles/u1", detail("u1", "One", AUDIO, false)).serve("/api/articles/u2", detail("u2", "Two", "", false));
        ArticleDetailActivity a = open("u1", 0, 0, "u1", "u2");
        // Registers a 12345 ms track with a 100 ms preparation delay for the shadow player, keyed
        // by the screen's media URL so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.mediaUrl), new ShadowMediaPlayer.MediaInfo(12345, 100));
        click(a, R.id.btnPlay);
        // The loader shows while the player prepares.
        assertTrue(shown(a, R.id.loader));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(a.mediaPlayer.isPlaying() && shown(a, R.id.layoutMediaPlayer) && !shown(a, R.id.layoutArticleDetailBottom));
        // 12345 ms prints as 0:12 because seconds are truncated.
        assertEquals("0:00 / 0:12", text(a, R.id.tvTime));
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        SeekBar seekBar = a.findViewById(R.id.playerSeekBar);
        assertEquals("0:05 / 0:12", text(a, R.id.tvTime));
        // Progress is position over duration as a truncated percentage: 5000 / 12345 is about 40.5
        // percent, giving 40.
        assertEquals(40, seekBar.getProgress());

        // Touching the bar seeks to (duration / 100) * progress: 123 ms a step here.
        seekBar.setProgress(50);
        // Seeking happens on touch-up, not on the progress change itself.
        shadowOf(seekBar).getOnTouchListener().onTouch(seekBar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ServerRule.idle();
        // 12345 / 100 is 123 in integer division, and 123 times 50 gives 6150.
        assertEquals(6150, a.mediaPlayer.getCurrentPosition());
        click(a, R.id.ivPlayPause);
        assertFalse(a.mediaPlayer.isPlaying());
        seekBar.setProgress(10);
        shadowOf(seekBar).getOnTouchListener().onTouch(seekBar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ServerRule.idle();
        // While paused, a touch on the bar does not seek, so the position stays 6150.
        assertEquals(6150, a.mediaPlayer.getCurrentPosition());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Three seconds paused leave the position at 6150, shown as 0:06.
        assertEquals("0:06 / 0:12", text(a, R.id.tvTime));
        click(a, R.id.ivPlayPause);
        assertTrue(a.mediaPlayer.isPlaying());
        // Resuming starts the progress updates again: the time moves on with playback.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("0:08 / 0:12", text(a, R.id.tvTime));
        // 6150 + 2000 = 8150, and 8150 / 12345 is about 66.0 percent.
        assertEquals(66, seekBar.getProgress());

        click(a, R.id.ivStop);
        assertTrue(shown(a, R.id.layoutArticleDetailBottom) && !shown(a, R.id.layoutMediaPlayer));
        // Stop returns the player to idle rather than releasing it, and swaps the player bar back
        // for the bottom bar.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(a.mediaPlayer).getState());
        click(a, R.id.ivNext);
        click(a, R.id.btnPlay);
        // An article without audio shows a toast instead of preparing anything.
        assertEquals(a.getString(R.string.msg_no_audio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhilePlayingReleasesThePlayer() {
        api.serve("/api/articles/u1", detail("u1", "One", AUDIO, false));
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.mediaUrl), new ShadowMediaPlayer.MediaInfo(12345, 100));
        click(a, R.id.btnPlay);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        a.onBackPressed();
        controller.pause().stop().destroy();
        // Destroying the screen releases the player, putting it in the end state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mediaPlayer).getState());
        String time = text(a, R.id.tvTime);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // No progress updates run after leaving: three more seconds leave the time text unchanged.
        assertEquals(time, text(a, R.id.tvTime));
    }

    @Test
    public void formatTimePadsSeconds() {
        api.serve("/api/articles/u1", detail("u1", "One", "", false));
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        assertEquals("0:00", a.formatTime(0));
        // Milliseconds are truncated to whole seconds, so 9999 gives 0:09.
        assertEquals("0:09", a.formatTime(9999));
        assertEquals("2:05", a.formatTime(125000));
        // Minutes do not roll into hours: 3661000 ms is 61 minutes and 1 second.
        assertEquals("61:01", a.formatTime(3661000));
    }

    @Test
    public void shareSendsTheArticleAsTextAndTheCrossCloses() {
        api.serve("/api/articles/u1", detail("u1", "Tides", "", false));
        ArticleDetailActivity a = open("u1", 0, 0, "u1");
        click(a, R.id.btnShare);
        // Sharing goes through a chooser whose wrapped intent is a plain-text send.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the title, a blank line and the body as plain text, plus
        // the author name, date line, download label and both store links; apart from title before
        // body, only containment is checked.
        for (String part : new String[] {"Tides\n\nBody of Tides", a.getString(R.string.author_name), "Date: 2024-05-14 09:07:00",
                a.getString(R.string.download_article), "https://ios-app.example/earticle", "https://android-app.example/earticle"}) {
            assertTrue(part + " in " + shared, shared.contains(part));
        }
        click(a, R.id.ivCross);
        // The cross finishes the screen.
        assertTrue(a.isFinishing());
    }
}
