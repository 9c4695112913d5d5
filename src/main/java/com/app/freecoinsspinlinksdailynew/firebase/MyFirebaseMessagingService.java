/*
 * Receives Firebase Cloud Messaging pushes and turns the notification part of a message into a
 * system notification that opens HomeActivity. onMessageReceived logs the data payload. Only when
 * a notification payload is present does it call sendNotification, which builds the PendingIntent
 * and passes it to notify. notify picks the icon, makes sure the channel exists on Android O and
 * later, and posts under a random id. Data-only messages are logged and show nothing, and new
 * tokens are only logged.
 */
package com.app.freecoinsspinlinksdailynew.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.activity.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "com.example.freecoinsspinlinksdailynew";
    private static final String CHANNEL_NAME = "FreeCoinSpinLinkChannel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        JSONObject object = null;
        try {
            // Parses the data map's toString output as JSON. If parsing fails, the exception is
            // printed and handling continues with object still null.
            object = new JSONObject(remoteMessage.getData().toString());
            Log.e("JSON ", "MyFirebaseMessagingService JSON " + object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0)
            Log.e("MESSAGE ", "MyFirebaseMessagingService remoteMessage.getData() " + remoteMessage.getData());
        if (remoteMessage.getNotification() != null) {
            Log.e("MESSAGE BODY", "MyFirebaseMessagingService remoteMessage.getNotification().getBody() " + remoteMessage.getNotification().getBody());
            // Only the body is forwarded. The notification title always comes from app_name, not
            // from the message.
            sendNotification(remoteMessage.getNotification().getBody());
        }

    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, HomeActivity.class);

        // CLEAR_TOP brings an existing HomeActivity in the task to the top and closes the
        // activities above it, rather than starting another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps the PendingIntent usable for every tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notify(getApplicationContext(), getString(R.string.app_name), messageBody, pendingIntent);
    }

    public void notify(Context context, String title, String text, PendingIntent pendingIntent) {
        int icon;
        // On API 21 and later, getNotificationIcon returns the coin drawable. Older versions use
        // the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = getNotificationIcon();
        } else {
            icon = R.mipmap.ic_launcher;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later a notification without a registered channel is not shown. The
        // channel is therefore created under CHANNEL_ID when missing, and later calls find it and
        // skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager != null ? notificationManager.getNotificationChannel(CHANNEL_ID) : null;
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

        }
        if (notificationManager != null) {
            // A random id keeps each notification separate, whereas a fixed id would make each new
            // one replace the last.
            notificationManager.notify(new Random().nextInt(), builder.build());
        }
    }

    private static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.coin : R.mipmap.ic_launcher;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.d("NEW_TOKEN", s);
    }
}
