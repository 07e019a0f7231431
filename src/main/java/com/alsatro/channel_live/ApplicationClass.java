/*
 * Configures OneSignal once when the process starts, so that notifications also show as system
 * notifications while the app is open.
 */
package com.alsatro.channel_live;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        OneSignal.b(this)
               .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .a(true)
                .a();
    }

}
