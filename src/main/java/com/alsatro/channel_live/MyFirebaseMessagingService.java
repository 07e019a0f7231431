package com.alsatro.channel_live;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String messageBody;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.a());
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.b() == null) {
            return;
        }
        Log.d("MyFirebaseMsgService", "Notification Message Body: " + remoteMessage.b().a());
        // Stored in the field because the intent extra below reads this field, not the method
        // parameter.
        this.messageBody = remoteMessage.b().a();
        showNotification(remoteMessage.b().a());
    }

    /**
     * Posts under the fixed ID 0, so each new message replaces the previous notification. Tapping
     * it opens MainActivity with the body as "data"; the pending intent's extras are updated to
     * the newest body.
     */
    private void showNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data", this.messageBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, new NotificationCompat.Builder(this).setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).setContentText(messageBody).setAutoCancel(true).setSound(defaultUri).setContentIntent(activity).build());
    }
}
