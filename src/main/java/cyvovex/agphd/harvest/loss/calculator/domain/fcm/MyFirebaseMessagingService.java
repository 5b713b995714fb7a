/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming notification text into a system
 * notification that opens MainActivity. A new push token is handed to the rest of the app as a
 * GcmRegistrationComplete event on the default EventBus. Nothing is stored here, so only
 * subscribers registered at that moment see the token.
 */
package cyvovex.agphd.harvest.loss.calculator.domain.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.data.GcmRegistrationComplete;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages that carry a notification payload with a body are shown; data-only
        // messages are logged and dropped.
        if (remoteMessage.getNotification() != null &&
                remoteMessage.getNotification().getBody() != null) {
            generateNotification(this, remoteMessage.getNotification().getBody());
        } else {
            Log.w("onMessageReceived", "Message notification body is null");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("onNewToken", "New token: " + token);
        // The default EventBus delivers only to subscribers that are already registered, so the
        // token is lost if none are listening.
        EventBus.getDefault().post(new GcmRegistrationComplete(token));
    }

    private static void generateNotification(Context context, String body) {
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity receives the message body as the "notification" extra when the user taps
        // the notification.
        intent.putExtra("notification", body);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Fixed request code 1 with FLAG_UPDATE_CURRENT makes every new message overwrite the
        // extras of the previous pending intent, and FLAG_IMMUTABLE is required when targeting
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id "10001" must match the channel created below, or the notification is not
        // shown on Android 8 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "10001")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Example Harvest Loss Calculator")
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating a channel that already exists
        // again only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("10001",
                    "Default Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 105 makes each new message replace the previous notification rather than
        // add another one.
        notificationManager.notify(105 /*ID of notification*/, notificationBuilder.build());
    }
}
