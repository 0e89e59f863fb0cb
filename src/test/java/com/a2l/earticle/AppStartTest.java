/*
 * Runs the launch path. The splash starts nothing until its 3 s delay ends, then starts
 * MainActivity and finishes. MainActivity, built from that intent, shows the Home title in its
 * toolbar.
 */
package com.a2l.earticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.a2l.earticle.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToMainWhichShowsHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // Nothing has started at 2900 ms, so the delay is longer than that.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        // 100 ms more reaches 3000 ms, by which time the handover must have happened.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains posted work so that the first screen's title is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.lbl_home), ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
    }
}
