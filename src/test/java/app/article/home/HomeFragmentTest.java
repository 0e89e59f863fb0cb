package app.article.home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule public ServerRule api = new ServerRule();

    static String article(String title) {
        return "{\"uuid\":\"" + title + "\",\"title\":\"" + title + "\",\"publish_date\":\"2024-06-01 14:42:00\","
                + "\"view_counts\":3,\"avg_rating\":4.5,\"category\":{\"uuid\":\"c\",\"name\":\"Science\"}}";
    }

    @Test
    public void homeShowsRecentAndMostViewedFromServer() throws Exception {
        api.serve("/api/home", "{\"status\":\"success\",\"message\":\"Home data\",\"data\":{"
                + "\"recentArticles\":[" + article("New one") + "," + article("Older one") + "],"
                + "\"topViewsArticles\":[" + article("Most read") + "],\"active_ad\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.idle();

        assertEquals("/api/home", api.next().getPath());
        assertEquals(Arrays.asList("New one", "Older one"), titles(main.findViewById(R.id.rvRecentArticles)));
        assertEquals(Arrays.asList("Most read"), titles(main.findViewById(R.id.rvMostWatchArticles)));
    }

    static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvArticleTitle)).getText().toString());
        }
        return titles;
    }
}
