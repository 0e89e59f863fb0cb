/*
 * Checks the category grid. It has two columns, and a tap opens ArticlesActivity with the tapped
 * category's uuid. Later pages append to the first. A failed page shows its message and is
 * requested again on the next scroll to the end.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.Screens;
import com.a2l.earticle.ServerRule;
import com.a2l.earticle.ui.article.ArticlesActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {
    @Rule public ServerRule api = new ServerRule();

    /**
     * Builds a categories reply in single quotes, then swaps them for double quotes; each name N
     * becomes a row with uuid u-N. At least one name is needed, because substring(1) drops the
     * leading comma and throws on an empty string.
     */
    static String page(int page, int last, String... names) {
        String list = "";
        for (String name : names) list += ",{'uuid':'u-" + name + "','logo':'l.png','name':'" + name + "'}";
        return ("{'status':'success','data':{'current_page':" + page + ",'last_page':" + last + ",'categories':[" + list.substring(1) + "]}}").replace('\'', '"');
    }

    @Test
    public void twoColumnGridTapOpensArticlesOfThatCategory() {
        api.serve("/api/categories", page(1, 1, "Art", "Law"));
        MainActivity main = Screens.open(R.id.layoutCategory);
        RecyclerView grid = main.findViewById(R.id.rvCategories);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Art Law", Screens.rows(grid, R.id.tvTitle));

        // Position 1 is the second row, so the expected uuid is u-Law.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticlesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u-Law", next.getStringExtra("categoryUuid"));
    }

    @Test
    public void page1ReplacesLaterPagesAppendAsGridFills() {
        // Two rows do not fill the grid, so the scroll listener asks for page 2.
        Screens.servePages(api, page(1, 2, "Art", "Law"), page(2, 2, "Tax"));
        assertEquals("Art Law Tax", Screens.rows(Screens.open(R.id.layoutCategory).findViewById(R.id.rvCategories), R.id.tvTitle));
    }

    @Test
    public void aNonSuccessPageShowsItsMessageAndIsAskedForAgain() throws Exception {
        String[] names = new String[30];
        for (int i = 0; i < 30; i++) names[i] = "C" + i;
        // Thirty rows come on page 1 of 3, and every other page request gets the error reply with
        // HTTP 200.
        Screens.servePages(api, page(1, 3, names), "{\"status\":\"error\",\"message\":\"Try again later\"}");
        MainActivity main = Screens.open(R.id.layoutCategory);
        RecyclerView grid = main.findViewById(R.id.rvCategories);
        grid.scrollToPosition(29);
        ServerRule.idle();
        assertEquals("Try again later", Screens.dialogMessage());

        Screens.servePages(api, page(1, 3, names), page(2, 2, "Tax"));
        // Going back to the top first makes the next scroll to row 29 a fresh move to the end, one
        // that can ask for the page again.
        grid.scrollToPosition(0);
        ServerRule.idle();
        grid.scrollToPosition(29);
        ServerRule.idle();
        // The 30 rows from page 1 plus the single row of the retried page 2 make 31.
        assertEquals(31, grid.getAdapter().getItemCount());
        String asked = null;
        // Drains every recorded request and keeps the page parameter of the last one; it must be
        // 2, so the failed page was asked for again rather than skipped.
        for (RecordedRequest r; (r = api.server.takeRequest(20, TimeUnit.MILLISECONDS)) != null; ) asked = r.getRequestUrl().queryParameter("page");
        assertEquals("2", asked);
    }
}
