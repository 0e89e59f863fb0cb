/*
 * Hosts the app's drawer navigation: a drawer of six entries, a toolbar with search, notification
 * and clear-favourites actions, and a single fragment container. onCreate installs the toolbar and
 * drawer toggle, loads the home fragment and records each drawer entry in navItems. onClick then
 * swaps the container's fragment and calls selectNavItem, which highlights the chosen entry and
 * sets action visibility and title placement from that entry. The menu items are only known after
 * onCreateOptionsMenu, so each use of them checks for null. Views are looked up through
 * getCachedView, and favourites are read and reset through the preference key favouriteArticles.
 */
package com.a2l.earticle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.base.DrawerButtonListener;
import app.base.DrawerScaleToggle;
import app.base.ViewIds;
import app.menu.MenuLayout;
import app.category.CategoriesFragment;
import app.contact.ContactFragment;
import app.article.list.FavouritesFragment;
import app.article.home.HomeFragment;
import app.author.viewmodel.ProfileFragment;

import com.a2l.earticle.ui.article.ArticlesActivity;
import com.a2l.earticle.ui.notification.NotificationsActivity;

import common.android.util.ext.ContextExtensions;

import app.prefs.Prefs;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate and null until then. It is also added as a drawer listener so its state
     * follows drawer slides.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Set in onCreateOptionsMenu, and null before that or if the menu lacks the item. It is shown
     * only while the favourites entry is selected and favourites are stored.
     */
    public MenuItem clearFavItem;

    /**
     * True for 2000 ms after a back press. A second press inside that window lets the activity
     * finish through the default back handling.
     */
    public boolean exitPending;
    public MenuItem notificationItem;

    /**
     * Lazily created map from view id to the view found for it; see getCachedView.
     */
    public HashMap viewCache;
    public MenuItem searchItem;
    /**
     * Drawer entries in the order they are added in onCreate. selectNavItem walks every one of
     * them to highlight one entry and reset the rest.
     */
    public List<MenuLayout> navItems = new ArrayList<>();

    /**
     * Shows the given fragment in the nav_host_fragment container after emptying the back stack.
     * Each call here passes nulls and 30 for the trailing arguments.
     */
    public static void replaceFragment(MainActivity activity, Fragment fragment, String tag, Integer layout, String title, String searchHint, int flag) {
        int tagFlag = flag & 2;
        FragmentManager manager = activity.getSupportFragmentManager();
        // Gives the fragment an empty argument bundle, replacing any it had before.
        fragment.setArguments(new Bundle());
        FragmentTransaction transaction = manager.beginTransaction();
        // Pops every back stack entry before the new fragment is shown
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The transaction is not added to the back stack, so back presses never return to an
        // earlier fragment; onBackPressed handles back instead.
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }

    /**
     * Highlights the entry whose layout is the given one and resets each other entry to a
     * transparent background. For the match, it shows or hides the search, notification and
     * clear-all menu items from the entry's flags and picks which toolbar title view gets the
     * entry's title. If no entry matches, all entries are reset and the toolbar is left as it was.
     */
    public final void selectNavItem(LinearLayout layout, boolean closeDrawer) {
        for (final MenuLayout nav : this.navItems) {
            if (Intrinsics.areEqual(nav.getLayout(), layout)) {
                nav.getLayout().setBackgroundResource(R.drawable.bg_opacity);


                MenuItem item;
                boolean showClearAll;
                // Menu items are null until onCreateOptionsMenu runs, so each one is checked
                // before use.
                if ((item = this.searchItem) != null) {
                    item.setVisible(nav.getShowSearchIcon());
                }

                if ((item = this.notificationItem) != null) {
                    item.setVisible(nav.getShowNotificationIcon());
                }

                // Clear-all is offered only on the favourites entry while favourites are stored
                if (Intrinsics.areEqual(nav.getLayout(), (LinearLayout) getCachedView(ViewIds.layoutFavourite))) {
                    // The default "[]" makes a missing preference count as empty, so clear-all
                    // stays hidden until a favourite has been stored.
                    String favourites = Prefs.getString("favouriteArticles", "[]");
                    showClearAll = !Intrinsics.areEqual(favourites, "[]");
                } else {
                    showClearAll = false;
                }
                // Stored on the entry so the clear-all decision is kept with it and read back just
                // below.
                nav.setShowClearAll(showClearAll);
                if ((item = this.clearFavItem) != null) {
                    item.setVisible(nav.getShowClearAll());
                }

                // With no action item visible, the title goes to the middle title view and the
                // left one is blanked; otherwise the reverse happens. For example, selecting
                // favourites with a stored list makes clear-all visible, so the title lands in
                // toolbarTitle.
                if (!nav.getShowSearchIcon() && !nav.getShowNotificationIcon() && !nav.getShowClearAll()) {
                    TextView title = (TextView) this.getCachedView(ViewIds.toolbarTitle);
                    title.setText("");
                    title = (TextView) this.getCachedView(ViewIds.toolbarTitleMid);
                    title.setText(nav.getLayoutTitle());
                } else {
                    TextView title = (TextView) this.getCachedView(ViewIds.toolbarTitle);
                    title.setText(nav.getLayoutTitle());
                    title = (TextView) this.getCachedView(ViewIds.toolbarTitleMid);
                    title.setText("");
                }
            } else {
                nav.getLayout().setBackgroundColor(this.getResources().getColor(R.color.colorTransparent));
            }
        }

        // When the flag is set, the drawer's state is flipped: it is closed if open and opened if
        // closed.
        if (closeDrawer) {
            DrawerLayout drawer = (DrawerLayout) this.getCachedView(ViewIds.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
            } else {
                ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).openDrawer(Gravity.START);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A second press while exitPending is still set falls through to the default handling,
        // which finishes the activity.
        if (exitPending) {
            super.onBackPressed();
        } else {

            // A first press closes an open drawer, or otherwise shows the exit hint toast.
            if (((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).isDrawerOpen(Gravity.START)) {
                ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
            } else {
                String message = this.getString(R.string.msg_exit_app);
                ContextExtensions.showToast(this, message);
            }
        }
        // Set after both branches, so any press opens the 2000 ms window, including one that only
        // closed the drawer.
        exitPending = true;
        // The Handler uses the UI thread's looper because this runs on that thread. After 2000 ms
        // the flag is cleared, so a later press starts over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                exitPending = false;
            }

        }, 2000L);
    }

    @Override
    public void onClick(View view) {
        LinearLayout layout;
        switch (view.getId()) {
            // The articles entry flips the drawer and opens ArticlesActivity on top, without
            // replacing the fragment or changing the highlighted entry.
            case R.id.layoutArticle:
                if (((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).isDrawerOpen(Gravity.START)) {
                    ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
                } else {
                    ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).openDrawer(Gravity.START);
                }
                this.startActivity(new Intent(this, ArticlesActivity.class));
                break;
            case R.id.layoutCategory:
                // Each fragment entry replaces the container's fragment and then highlights its
                // own layout. Passing true flips the drawer, so a drawer that is open when tapped
                // closes after the choice.
                replaceFragment(this, new CategoriesFragment(), null, null, null, null, 30);
                layout = (LinearLayout) this.getCachedView(ViewIds.layoutCategory);
                this.selectNavItem(layout, true);
                break;
            case R.id.layoutContact:
                replaceFragment(this, new ContactFragment(), null, null, null, null, 30);
                layout = (LinearLayout) this.getCachedView(ViewIds.layoutContact);
                this.selectNavItem(layout, true);
                break;
            case R.id.layoutFavourite:
                replaceFragment(this, new FavouritesFragment(), null, null, null, null, 30);
                layout = (LinearLayout) this.getCachedView(ViewIds.layoutFavourite);
                this.selectNavItem(layout, true);
                break;
            case R.id.layoutHome:
                replaceFragment(this, new HomeFragment(), null, null, null, null, 30);
                layout = (LinearLayout) this.getCachedView(ViewIds.layoutHome);
                this.selectNavItem(layout, true);
                break;
            case R.id.layoutProfile:
                replaceFragment(this, new ProfileFragment(), null, null, null, null, 30);
                layout = (LinearLayout) this.getCachedView(ViewIds.layoutProfile);
                this.selectNavItem(layout, true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View toolbarView = this.findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) toolbarView;

        // Installs the toolbar as the support action bar
        // Throws when the window already provides an action bar. The theme must turn that bar off
        // for the toolbar to be installed.
        setSupportActionBar(toolbar);

        // The toggle ties the drawer to the toolbar; the two string resources serve as the
        // accessibility descriptions for opening and closing.
        ActionBarDrawerToggle toggle = new DrawerScaleToggle(this, this, (DrawerLayout) this.getCachedView(ViewIds.drawer_layout), (Toolbar) this.getCachedView(ViewIds.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Syncs the indicator with the current drawer state
        toggle.syncState();

        this.drawerToggle = toggle;
        DrawerLayout drawer = (DrawerLayout) this.getCachedView(ViewIds.drawer_layout);
        // A scrim colour of 0 is fully transparent, so the content is not dimmed while the drawer
        // is open.
        drawer.setScrimColor(0);
        drawer.setDrawerElevation(0.0F);
        drawer.addDrawerListener(this.drawerToggle);

        // Hides the built-in drawer indicator
        this.drawerToggle.setDrawerIndicatorEnabled(false);

        // With the indicator disabled, toolbar navigation clicks go to this listener instead of
        // the toggle's own handling.
        this.drawerToggle.setToolbarNavigationClickListener(new DrawerButtonListener(this));
        androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
        // The home-as-up slot shows the ic_menu drawable in place of the disabled drawer
        // indicator, acting as the drawer button.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_menu));
        drawer = (DrawerLayout) this.getCachedView(ViewIds.drawer_layout);
        drawer.addDrawerListener(this.drawerToggle);
        ((DrawerLayout) this.getCachedView(ViewIds.drawer_layout)).setStatusBarBackground(this.getResources().getColor(R.color.colorTransparent));
        // Loads the home fragment first. Its title is set directly because navItems is still empty
        // here, so selectNavItem would find no entry.
        replaceFragment(this, new HomeFragment(), null, null, null, null, 30);
        TextView toolbarTitle = (TextView) this.getCachedView(ViewIds.toolbarTitle);
        toolbarTitle.setText(this.getString(R.string.lbl_home));

        // Entries are added in drawer order, and each pairs a drawer layout with the title
        // selectNavItem shows for it. Only the home entry has its first two flags set.
        List<MenuLayout> items = this.navItems;
        LinearLayout itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutHome);
        String itemTitle = this.getString(R.string.lbl_home);
        items.add(new MenuLayout(itemLayout, itemTitle, true, true, false, 0));

        items = this.navItems;
        itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutArticle);
        itemTitle = this.getString(R.string.lbl_articles);
        items.add(new MenuLayout(itemLayout, itemTitle, false, false, false, 0));

        items = this.navItems;
        itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutCategory);
        itemTitle = this.getString(R.string.lbl_categories);
        items.add(new MenuLayout(itemLayout, itemTitle, false, false, false, 0));

        items = this.navItems;
        itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutFavourite);
        itemTitle = this.getString(R.string.lbl_favourite);
        items.add(new MenuLayout(itemLayout, itemTitle, false, false, false, 100));

        items = this.navItems;
        itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutProfile);
        itemTitle = this.getString(R.string.lbl_profile);
        items.add(new MenuLayout(itemLayout, itemTitle, false, false, false, 100));

        items = this.navItems;
        itemLayout = (LinearLayout) this.getCachedView(ViewIds.layoutContact);
        itemTitle = this.getString(R.string.lbl_contact);
        items.add(new MenuLayout(itemLayout, itemTitle, false, false, false, 100));

        ((LinearLayout) this.getCachedView(ViewIds.layoutHome)).setOnClickListener(this);
        ((LinearLayout) this.getCachedView(ViewIds.layoutArticle)).setOnClickListener(this);
        ((LinearLayout) this.getCachedView(ViewIds.layoutCategory)).setOnClickListener(this);
        ((LinearLayout) this.getCachedView(ViewIds.layoutFavourite)).setOnClickListener(this);
        ((LinearLayout) this.getCachedView(ViewIds.layoutProfile)).setOnClickListener(this);
        ((LinearLayout) this.getCachedView(ViewIds.layoutContact)).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title;
        String message;
        DialogInterface.OnClickListener okListener;
        // Returning true marks the item as handled; other ids are passed to the superclass.
        switch (item.getItemId()) {
            case R.id.action_clear_fav:
                title = this.getString(R.string.lbl_alert);
                message = this.getString(R.string.msg_clear_all_fav);
                // Favourites are cleared only when the user confirms with OK; both buttons dismiss
                // the dialog.
                okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int i) {
                        clearFavourites();
                        dialog.dismiss();
                    }
                };
                ContextExtensions.showAlertDialog(this, title, message, R.string.lbl_ok, okListener, R.string.lbl_cancel, DismissListener.INSTANCE).show();
                return true;
            case R.id.action_notification:
                startActivity(new Intent(this, NotificationsActivity.class));
                return true;
            case R.id.action_search:
                startActivity(new Intent(this, ArticlesActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Writes the empty list "[]", which selectNavItem treats as no favourites, and reloads the
     * favourites fragment. It then hides clear-all and moves the title to the middle view,
     * matching what selectNavItem does when no action item is shown.
     */
    public final void clearFavourites() {
        Prefs.putString("favouriteArticles", "[]");
        replaceFragment(this, new FavouritesFragment(), null, null, null, null, 30);

        if (clearFavItem != null) {
            clearFavItem.setVisible(false);
        }
        TextView title = (TextView) this.getCachedView(ViewIds.toolbarTitle);
        title.setText("");
        title = (TextView) this.getCachedView(ViewIds.toolbarTitleMid);
        String favouriteTitle = this.getString(R.string.lbl_favourite);
        title.setText(favouriteTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        // Items are kept in fields so selectNavItem and clearFavourites can toggle their
        // visibility later.
        this.searchItem = menu != null ? menu.findItem(R.id.action_search) : null;
        this.notificationItem = menu != null ? menu.findItem(R.id.action_notification) : null;
        this.clearFavItem = menu != null ? menu.findItem(R.id.action_clear_fav) : null;
        // Clear-all starts hidden; selectNavItem shows it only for the favourites entry when
        // favourites are stored.
        if (this.clearFavItem != null) {
            this.clearFavItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the view with the given id, calling findViewById on the first request and reusing
     * the result afterwards. The cache lives as long as the activity and is not cleared in this
     * code, so it relies on the content view staying the same. A null lookup is stored but still
     * misses on later calls, so findViewById is retried each time.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
