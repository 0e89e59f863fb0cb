/*
 * Feeds RemoteMessage objects to the messaging service and reads what NotificationManager holds. A
 * notification payload posts a notification on channel EArticle_1 whose tap opens MainActivity. A
 * missing title or body still posts, a message without a notification payload posts nothing, and a
 * new token is logged.
 */
package com.a2l.earticle.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.RingtoneManager;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Each test gets its own service, created when the test instance is built.
     */
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    NotificationManager manager() {
        return service.getSystemService(NotificationManager.class);
    }

    @Test
    public void notificationPayloadPostsOneThatOpensMainAndNewTokenIsLogged() {
        service.onMessageReceived(new RemoteMessage("sender", new RemoteMessage.Notification("New in Economy", "Audio added")));
        // Only one message was sent, so the first posted notification is the one under test.
        Notification n = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("New in Economy", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Audio added", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("EArticle_1", n.getChannelId());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        // From Android 8 the sound is the channel's; NotificationCompat leaves it off the notification.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), manager().getNotificationChannel(n.getChannelId()).getSound());
        // The content PendingIntent's saved intent must target MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        service.onNewToken("tok-2");
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMessagingServ").stream().anyMatch(log -> log.msg.equals("Token received")));
    }

    @Test
    public void aNotificationWithoutTitleOrBodyIsStillShown() {
        // First a null title with a body, then a title with a null body; each case is checked by
        // the field that was given.
        service.onMessageReceived(new RemoteMessage("sender", new RemoteMessage.Notification(null, "Audio added")));
        assertEquals("Audio added", shadowOf(manager()).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        service.onMessageReceived(new RemoteMessage("sender", new RemoteMessage.Notification("New in Economy", null)));
        assertEquals("New in Economy", shadowOf(manager()).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        // A message without a notification payload leaves the manager empty.
        service.onMessageReceived(new RemoteMessage("sender", null));
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }
}
