/*
 * Checks that the first launch of SplashActivity saves a non-empty token under firebaseDeviceToken
 * and posts it to /api/token, and that a second launch sends nothing and keeps the token.
 */
package com.a2l.earticle.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.prefs.Prefs;

import com.a2l.earticle.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule public ServerRule api = new ServerRule();

    @Test
    public void firstStartStoresAndRegistersATokenLaterStartAsksNone() throws Exception {
        api.serve("/api/token", "{\"status\":\"success\",\"message\":\"Token registered\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.idle();

        // The empty default makes a missing token fail assertNotEquals.
        String token = Prefs.getString("firebaseDeviceToken", "");
        assertNotEquals("", token);
        RecordedRequest post = api.next();
        assertEquals("POST /api/token", post.getMethod() + " " + post.getPath());
        // The token must arrive as a form-style body, exactly token=<value>.
        assertEquals("token=" + token, post.getBody().readUtf8());

        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.idle();
        // A second launch must send no request, so next() finds none and returns null.
        assertNull(api.next());
        assertEquals(token, Prefs.getString("firebaseDeviceToken", ""));
    }
}
