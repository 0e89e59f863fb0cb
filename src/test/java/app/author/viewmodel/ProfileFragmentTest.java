/*
 * Drives the profile screen through MainActivity against the stubbed server. A successful author
 * reply fills the name and about text, stores the social links and makes the avatar load. An error
 * reply ends in a dialog with the server's message and no progress dialog left showing.
 */
package app.author.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.contact.ContactFragment;
import app.prefs.Prefs;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.Screens;
import com.a2l.earticle.ServerRule;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule public ServerRule api = new ServerRule();

    @Test
    public void showsAuthorStoresLinksAndContactButtonShowsContact() throws Exception {
        String links = "[{\"type\":\"facebook\",\"url\":\"f\"}]";
        // The avatar URL points back at the mock server, so its image fetch is recorded there and
        // the loop below can wait for it.
        api.serve("/api/author", "{\"status\":\"success\",\"data\":{\"name\":\"Amal\",\"about\":\"<p>Hi <b>all</b></p>\",\"avatar\":\""
                + api.server.url("/avatar.png") + "\",\"social_links\":" + links + "}}");
        MainActivity main = Screens.open(R.id.layoutProfile);
        assertEquals("Amal", ((TextView) main.findViewById(R.id.tvAuthorName)).getText().toString());
        // The about field arrives as HTML; only its words are expected, with the tags dropped and
        // the ends trimmed.
        assertEquals("Hi all", ((TextView) main.findViewById(R.id.tvAbout)).getText().toString().trim());
        // The raw JSON array is kept verbatim under socialLinks, the same key the contact tests
        // seed directly.
        assertEquals(links, Prefs.getString("socialLinks", ""));
        // Each next() waits up to a second, so if the avatar is never requested it returns null,
        // getPath throws and the test fails.
        while (!api.next().getPath().equals("/avatar.png")) {
            // Home's request comes first.
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(8388611, false);
        main.findViewById(R.id.btnContact).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll advances any drawer slide the click started, so a close would show in the
        // check below.
        drawer.computeScroll();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ContactFragment);
        // A highlighted drawer entry has a background other than a ColorDrawable, so this checks
        // that Contact became the marked entry.
        assertFalse(main.findViewById(R.id.layoutContact).getBackground() instanceof ColorDrawable);
        // Still open: a toggle would have slid it shut.
        assertTrue(drawer.isDrawerVisible(8388611));
    }

    @Test
    public void aNonSuccessReplyShowsItsMessage() {
        api.serve("/api/author", "{\"status\":\"error\",\"message\":\"Profile is private\"}");
        MainActivity main = Screens.open(R.id.layoutProfile);
        assertEquals("Profile is private", Screens.dialogMessage());
        // The progress dialog must have been dismissed once the error arrived.
        assertFalse(ProfileFragment.getProgressDialog((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).isShowing());
    }
}
