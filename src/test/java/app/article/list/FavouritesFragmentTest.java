/*
 * Robolectric tests of the favourites screen. The favourite uuids are stored in Prefs as a JSON
 * array string, the screen is opened through Screens.open, and the articles are fetched page by
 * page from /api/favourites into rvFavouriteArticles. The tests cover paging, opening an article,
 * removing one after a confirm dialog, a failed page being asked for again, a recreated view
 * starting over from page one, and the placeholder that shows once the last favourite is removed.
 */
package app.article.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.Prefs;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.Screens;
import com.a2l.earticle.ServerRule;
import com.a2l.earticle.ui.article.ArticleDetailActivity;

import java.util.Arrays;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {
    @Rule public ServerRule api = new ServerRule();
    private MainActivity main;
    private RecyclerView list;

    /**
     * Builds the reply with single quotes and then turns them into double quotes; replaceFirst
     * drops the leading comma. page(1, 2, "a") gives a page with current_page 1, last_page 2 and
     * one article with uuid "a" and title "T-a"; page(1, 1) gives an empty articles array.
     */
    static String page(int page, int last, String... uuids) {
        String list = "";
        for (String uuid : uuids) list += ",{'uuid':'" + uuid + "','title':'T-" + uuid + "','category':{'name':'S'}}";
        return ("{'status':'success','data':{'current_page':" + page + ",'last_page':" + last + ",'articles':[" + list.replaceFirst(",", "") + "]}}").replace('\'', '"');
    }

    private void openFavourites(String stored) {
        // Written before the screen opens, because the screen reads the stored ids when it loads.
        Prefs.putString("favouriteArticles", stored);
        main = Screens.open(R.id.layoutFavourite);
        list = main.findViewById(R.id.rvFavouriteArticles);
    }

    /**
     * A heart tap asks for confirmation with msg_clear_fav; pressing the positive button confirms,
     * and idle() lets the reload that follows finish.
     */
    private void removeWithHeart(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivFavourite).performClick();
        assertEquals(main.getString(R.string.msg_clear_fav), Screens.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.idle();
    }

    @Test
    public void showsStoredOnesAndTapOpensDetailWithAllIds() throws Exception {
        api.serve("/api/favourites", page(1, 1, "a", "b"));
        openFavourites("[\"a\",\"b\",\"c\"]");
        // The first recorded request is skipped; the second is the favourites call checked below.
        api.next();
        HttpUrl url = api.next().getRequestUrl();
        // The stored JSON string is sent unchanged as uuids together with page 1, including c,
        // which the server does not return.
        assertEquals("[\"a\",\"b\",\"c\"] 1", url.queryParameter("uuids") + " " + url.queryParameter("page"));
        assertEquals("T-a T-b", Screens.rows(list, R.id.tvArticleTitle));
        // The placeholder is hidden while there are rows.
        assertEquals(View.GONE, main.findViewById(R.id.ivPlaceHolder).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b", next.getStringExtra("articleUuid"));
        // articleList carries every stored id, so c is included even though it has no row.
        assertEquals(Arrays.asList("a", "b", "c"), next.getStringArrayListExtra("articleList"));
    }

    @Test
    public void laterPagesAppendAndHeartOkRemovesArticleAndId() {
        Screens.servePages(api, page(1, 2, "a", "b"), page(2, 2, "c"));
        openFavourites("[\"a\",\"b\",\"c\"]");
        // The rows of page 2 follow those of page 1.
        assertEquals("T-a T-b T-c", Screens.rows(list, R.id.tvArticleTitle));

        // Removing c at position 2 drops it from the rows and from the stored ids.
        removeWithHeart(2);
        assertEquals("T-a T-b", Screens.rows(list, R.id.tvArticleTitle));
        assertEquals("[\"a\",\"b\"]", Prefs.getString("favouriteArticles", ""));
    }

    @Test
    public void aNonSuccessPageShowsItsMessageAndIsAskedForAgain() {
        // Thirty rows fill more than the screen, so page 2 is asked for only after scrolling to
        // the last row.
        String[] ids = new String[30];
        for (int i = 0; i < 30; i++) ids[i] = "f" + i;
        Screens.servePages(api, page(1, 2, ids), "{\"status\":\"error\",\"message\":\"Try again later\"}");
        openFavourites("[\"f0\"]");
        list.scrollToPosition(29);
        ServerRule.idle();
        assertEquals("Try again later", Screens.dialogMessage());
        // After the error the progress dialog has been dismissed, not left on screen.
        assertFalse(FavouritesFragment.getProgressDialog((FavouritesFragment) main.getSupportFragmentManager().getFragments().get(0)).isShowing());

        // The replies are queued again; scrolling up and then back to the end asks for page 2 once
        // more, and 30 + 1 = 31 rows show that the failed page was not counted as loaded.
        Screens.servePages(api, page(1, 2, ids), page(2, 2, "f30"));
        list.scrollToPosition(0);
        ServerRule.idle();
        list.scrollToPosition(29);
        ServerRule.idle();
        assertEquals(31, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedViewStartsAgainFromTheStoredIdsAndPageOne() {
        Screens.servePages(api, page(1, 2, "a", "b"), page(2, 2, "c"));
        openFavourites("[\"a\",\"b\",\"c\"]");
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment shown = fragments.findFragmentById(R.id.nav_host_fragment);
        // Detaching and attaching destroys and rebuilds the fragment's view but keeps the
        // fragment, so the list has to be looked up again.
        fragments.beginTransaction().detach(shown).commitNow();
        fragments.beginTransaction().attach(shown).commitNow();
        list = main.findViewById(R.id.rvFavouriteArticles);
        ServerRule.idle();
        // Three rows, not six: the new view starts again from page 1 with the stored ids instead
        // of appending to the old rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("T-a T-b T-c", Screens.rows(list, R.id.tvArticleTitle));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("a", "b", "c"), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("articleList"));
    }

    @Test
    public void removingLastOneClearsFavouritesAndShowsPlaceholder() {
        api.serve("/api/favourites", page(1, 1, "a"));
        openFavourites("[\"a\"]");
        // A snapshot of the fragment list, compared after the removal to show that the screen
        // shown has changed.
        Object shown = main.getSupportFragmentManager().getFragments();
        // The reload after the removal gets an empty page.
        api.serve("/api/favourites", page(1, 1));

        removeWithHeart(0);
        assertEquals("[]", Prefs.getString("favouriteArticles", ""));
        assertNotEquals(shown, main.getSupportFragmentManager().getFragments());
        // With no favourites left, the placeholder is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivPlaceHolder).getVisibility());
    }
}
