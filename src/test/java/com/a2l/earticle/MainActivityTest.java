/*
 * Checks MainActivity's drawer and toolbar. Each drawer entry swaps the fragment in the nav host
 * and highlights only itself. The title moves left only when the screen shows an action item, and
 * the menu items start their activities. Clearing favourites asks first, and back either closes
 * the drawer or needs a second press within two seconds to leave. start serves an empty Home, so
 * every test begins on a loaded Home screen.
 */
package com.a2l.earticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.article.home.HomeFragment;
import app.article.list.FavouritesFragment;
import app.author.viewmodel.ProfileFragment;
import app.category.CategoriesFragment;
import app.contact.ContactFragment;
import app.menu.MenuLayout;
import app.prefs.Prefs;

import com.a2l.earticle.ui.article.ArticlesActivity;
import com.a2l.earticle.ui.notification.NotificationsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int START = 8388611;
    @Rule public ServerRule api = new ServerRule();
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void start() {
        api.serve("/api/home", "{\"status\":\"success\",\"data\":{\"recentArticles\":[],\"topViewsArticles\":[],\"active_ad\":[]}}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.drawer_layout);
        // Lets the Home request and its posted work finish before any test taps.
        ServerRule.idle();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Idling after the click lets the fragment swap, and any request it starts, complete
        // before the asserts.
        ServerRule.idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private String started() {
        // Throws when nothing was started, which fails the calling test.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the drawer's slide animation to its end. */
    private void settle() {
        // 100 steps of 16 ms cover 1.6 s of frames, and computeScroll moves the slide on by the
        // advanced clock at each step.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerEntriesSwapTheScreenAndHighlightTheirEntry() {
        Object[][] entries = {{R.id.layoutCategory, CategoriesFragment.class}, {R.id.layoutFavourite, FavouritesFragment.class},
                {R.id.layoutProfile, ProfileFragment.class}, {R.id.layoutContact, ContactFragment.class}, {R.id.layoutHome, HomeFragment.class}};
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            assertEquals(entry[1], shown().getClass());
            // A highlighted entry has a background other than a ColorDrawable; exactly the tapped
            // entry must have one.
            for (MenuLayout nav : main.navItems) {
                boolean chosen = nav.getLayout().getId() == (Integer) entry[0];
                assertEquals(nav.getLayoutTitle(), chosen, !(nav.getLayout().getBackground() instanceof ColorDrawable));
            }
        }
        // The article entry swaps no fragment and starts ArticlesActivity instead.
        tap(R.id.layoutArticle);
        assertEquals(ArticlesActivity.class.getName(), started());
    }

    @Test
    public void titleSitsLeftOnlyWhenTheEntryShowsAToolbarAction() {
        tap(R.id.layoutHome);
        // Left and centred titles are joined with a bar, so "Home|" means only the left one is
        // filled.
        assertEquals("Home|", text(R.id.toolbarTitle) + "|" + text(R.id.toolbarTitleMid));
        assertTrue(main.searchItem.isVisible() && main.notificationItem.isVisible());
        assertFalse(main.clearFavItem.isVisible());
        tap(R.id.layoutProfile);
        assertEquals("|Profile", text(R.id.toolbarTitle) + "|" + text(R.id.toolbarTitleMid));
        assertFalse(main.searchItem.isVisible() || main.notificationItem.isVisible());
        // With no stored favourites the clear item stays hidden and the title stays centred.
        tap(R.id.layoutFavourite);
        assertEquals("|Favourites", text(R.id.toolbarTitle) + "|" + text(R.id.toolbarTitleMid));
        assertFalse(main.clearFavItem.isVisible());
        // Favourites are read on each tap, so storing one and tapping again shows the clear item
        // and moves the title left.
        Prefs.putString("favouriteArticles", "[\"a\"]");
        tap(R.id.layoutFavourite);
        assertEquals("Favourites|", text(R.id.toolbarTitle) + "|" + text(R.id.toolbarTitleMid));
        assertTrue(main.clearFavItem.isVisible());
    }

    @Test
    public void toolbarButtonOpensTheDrawerWhoseSlideShrinksTheContent() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is the toolbar's ImageButton child; clicking it opens the
            // drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
        assertTrue(drawer.isDrawerOpen(START));
        View content = main.findViewById(R.id.content);
        // At full slide the content is scaled to 1 - 1/6, about 0.8333, and shifted toward
        // negative X.
        assertEquals(1 - 1 / 6f, content.getScaleY(), 1e-4);
        assertTrue(content.getTranslationX() < 0);
    }

    @Test
    public void menuSearchAndNotificationsOpenTheirScreens() {
        main.onOptionsItemSelected(main.searchItem);
        assertEquals(ArticlesActivity.class.getName(), started());
        main.onOptionsItemSelected(main.notificationItem);
        assertEquals(NotificationsActivity.class.getName(), started());
    }

    @Test
    public void clearFavouritesAsksThenEmptiesThemAndShowsTheEmptyList() {
        api.serve("/api/favourites", "{\"status\":\"success\",\"data\":{\"current_page\":1,\"last_page\":1,\"articles\":[]}}");
        Prefs.putString("favouriteArticles", "[\"a\"]");
        tap(R.id.layoutFavourite);
        Fragment before = shown();
        main.onOptionsItemSelected(main.clearFavItem);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Showing the question changes nothing; favourites stay until the positive button is
        // pressed.
        assertEquals("[\"a\"]", Prefs.getString("favouriteArticles", ""));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.idle();
        assertEquals("[]", Prefs.getString("favouriteArticles", ""));
        assertFalse(main.clearFavItem.isVisible());
        // The list is rebuilt as a new fragment instance rather than emptied in place.
        assertNotSame(before, shown());
        RecyclerView list = shown().requireView().findViewById(R.id.rvFavouriteArticles);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void backClosesAnOpenDrawerWithoutWarning() {
        drawer.openDrawer(START, false);
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(START));
        // No toast at all: the press that closes the drawer does not count as a first exit press.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        main.onBackPressed();
        assertEquals(main.getString(R.string.msg_exit_app), ShadowToast.getTextOfLatestToast());
        // 2001 ms is past the window, so the next press counts only as a new first press.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1999 ms after the previous press is inside the window, so this press finishes the
        // activity.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
