/*
 * Checks the messaging service under Robolectric. A data-only message must post nothing. A message
 * carrying notification fields must post a notification titled with the app name, using the coin
 * icon, on a registered channel, and opening HomeActivity. The same Bundle is reused, so the later
 * messages still carry the data key.
 */
package com.app.freecoinsspinlinksdailynew.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.activity.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void notificationMessageIsShownAndOpensHomeButDataOnlyIsNot() throws Exception {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = new Bundle();
        bundle.putString("offer", "coins");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertEquals(0, shadowOf(manager).size());

        // RemoteMessage reads these entries as a notification whose body is the text asserted
        // below.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Spins are ready");
        service.onMessageReceived(new RemoteMessage(bundle));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.app_name) + ": Spins are ready",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.coin, notification.getSmallIcon().getResId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // After a repeat message, the PendingIntent of every posted notification is sent, so the
        // test fails if any content intent cannot be fired.
        service.onMessageReceived(new RemoteMessage(bundle));
        for (Notification each : shadowOf(manager).getAllNotifications()) {
            each.contentIntent.send();
        }
    }

    @Test
    public void newTokenIsLogged() {
        // The token must appear as the message of the first log entry under the tag NEW_TOKEN.
        service.onNewToken("token-1");
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}
