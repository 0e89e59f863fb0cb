package com.a2l.earticle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.ui.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does, with Robolectric as the host: SplashActivity, then
 * after 3 s the MainActivity it starts, whose Home screen loads from the server at
 * -Dearticle.baseUrl (default the stub server, http://127.0.0.1:8089/). Prints what Home shows.
 * Not a test (surefire runs it only when asked): see "Start the app" in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        // Android creates the manifest's content providers when the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView recent = main.findViewById(R.id.rvRecentArticles);
        RecyclerView top = main.findViewById(R.id.rvMostWatchArticles);
        for (int i = 0; i < 200 && top.getChildCount() == 0 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("Toolbar: " + ((TextView) main.findViewById(R.id.toolbarTitle)).getText());
        System.out.println("Recent articles: " + titles(recent) + ", " + recent.getAdapter().getItemCount() + " in the list");
        System.out.println("Most viewed: " + titles(top) + ", " + top.getAdapter().getItemCount() + " in the list");
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            System.out.println("Alert: " + message.getText());
        }
    }

    static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvArticleTitle)).getText().toString());
        }
        return titles;
    }
}
