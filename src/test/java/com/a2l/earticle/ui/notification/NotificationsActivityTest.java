/*
 * Robolectric tests for the notifications screen, which posts the stored device token, then
 * fetches the notifications for that token and lists them. Setup stores the token and serves the
 * registration reply. open serves the list before starting the activity, so the first fetch finds
 * it.
 */
package com.a2l.earticle.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.Prefs;

import com.a2l.earticle.R;
import com.a2l.earticle.ServerRule;

import java.util.TimeZone;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    @Rule public ServerRule api = new ServerRule();

    @Before
    public void registered() {
        Prefs.putString("firebaseDeviceToken", "tok-1");
        api.serve("/api/token", "{\"status\":\"success\",\"message\":\"Token already registered\"}");
    }

    NotificationsActivity open(String data) {
        api.serve("/api/notifications", "{\"status\":\"success\",\"message\":\"\",\"data\":[" + data + "]}");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ServerRule.idle();
        return activity;
    }

    /**
     * Starts the screen with one notification and returns its first rendered row.
     */
    View row() {
        return open("{\"device_token_id\":1,\"title\":\"Welcome\",\"body\":\"New articles weekly\","
                + "\"created_at\":\"2024-06-02T09:00:00.000000Z\",\"updated_at\":\"2024-06-02T09:00:00.000000Z\"}")
                .<RecyclerView>findViewById(R.id.rvNotifications).getChildAt(0);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void registersTokenAndListsThisDevicesNotificationsInLocalTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so it is set for the date check and restored in
        // finally to leave other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            View row = row();
            RecordedRequest post = api.next();
            // Registration is a POST whose form body carries the token, sent before the list
            // request.
            assertEquals("POST /api/token token=tok-1", post.getMethod() + " " + post.getPath() + " " + post.getBody().readUtf8());
            // The list is fetched with the same token as a query parameter.
            assertEquals("/api/notifications?token=tok-1", api.next().getPath());
            assertEquals("Welcome", text(row, R.id.tvTitle));
            assertEquals("New articles weekly", text(row, R.id.tvBody));
            // 09:00 UTC shown in GMT+02:00 as 11:00 AM, with the weekday and full month name.
            assertEquals("Sun, June 02, 2024 11:00 AM", text(row, R.id.tvDate));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void placeholderWhenNoneAndBackLeaves() {
        // An empty data array shows the placeholder.
        NotificationsActivity activity = open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPlaceHolder).getVisibility());
        activity.findViewById(R.id.ibBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNonSuccessReplyShowsItsMessage() {
        // Served without open, so this error reply is the only list reply; a status other than
        // success shows its message in an alert.
        api.serve("/api/notifications", "{\"status\":\"error\",\"message\":\"Unknown device\"}");
        Robolectric.buildActivity(NotificationsActivity.class).setup();
        ServerRule.idle();
        assertEquals("Unknown device", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void tappingANotificationShowsIt() {
        // Tapping a row opens an alert titled with the notification title and showing its body.
        row().performClick();
        assertEquals("Welcome", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals("New articles weekly", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }
}
