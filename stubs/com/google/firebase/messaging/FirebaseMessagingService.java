// Stand-in for Firebase's messaging service: a start intent that carries the extras EXTRA_FROM
// (the sender) and EXTRA_BODY (the notification body) becomes a RemoteMessage handed to
// onMessageReceived; without EXTRA_BODY it is a data-only message with no notification. No push
// server is reached.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_BODY = "body";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_FROM),
                    intent.getStringExtra(EXTRA_BODY)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
