/*
 * Robolectric tests that follow the app's start path: the Application's push setup, the splash's
 * views and timed handoff, the channel list leading to a page, and the messaging service turning a
 * push into a notification. Each test builds activities or services with Robolectric and moves the
 * paused main looper forward by hand, so a delayed post runs only once idleFor covers its delay.
 * openedBySplash is shared by two tests and has to be called after the splash is set up, because
 * it reads the next intent that splash started.
 */
package com.alsatro.channel_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Start-up, splash, channel list and push messages. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationStartsPushSetup() {
        // OneSignal.started is a static field that the builder's a() sets, so this holds only if
        // the application's start-up ran that builder with itself as context before the test body.
        assertSame(app, OneSignal.started.context);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.started.inFocusDisplaying);
        assertTrue(OneSignal.started.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void splashShowsTitleThenOpensChannelsOneSecondAfterItsAnimations() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Walks the tree built by the splash superclass: the content frame, then its FrameLayout
        // root, whose child 0 is the background view and child 1 the vertical layout holding the
        // logo (0) and the title (1).
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getColor(R.color.blue), ((ColorDrawable) root.getChildAt(0).getBackground()).getColor());
        TextView title = (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(1);
        assertEquals("البث المباشر للقنوات الجزيرة", title.getText().toString());
        assertEquals("fonts/cocon_light.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());

        // Robolectric's Choreographer has run the animations frame by frame during setup().
        assertEquals(1f, title.getAlpha(), 0f);
        // 900 ms is short of the one second in the test name, so nothing has started yet. The 2 s
        // idle in openedBySplash then passes that mark, 2900 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(splash.isFinishing());
        Intent next = openedBySplash(splash);
        assertTrue(splash.isFinishing());
        assertEquals(channelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("code", 0));
    }

    @Test
    public void pickedChannelOpensItsPage() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The list screen is built from the intent the splash really started, so its extras reach
        // channelsActivity as they would on a device.
        channelsActivity channels = Robolectric.buildActivity(channelsActivity.class, openedBySplash(splash)).setup().get();
        ListView list = (ListView) channels.findViewById(R.id.channelsList);
        assertEquals("News One", list.getItemAtPosition(0));
        // Taps row 1 with no view. The listener uses only the position, so it picks the second
        // title and the second URL.
        list.performItemClick(null, 1, 1);

        MainActivity page = Robolectric.buildActivity(MainActivity.class,
                shadowOf(channels).getNextStartedActivity()).setup().get();
        assertEquals("https://news-two.example/live",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("News Two", page.getSupportActionBar().getTitle());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensThePage() throws Exception {
        Intent message = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra(FirebaseMessagingService.EXTRA_FROM, "sender")
                .putExtra(FirebaseMessagingService.EXTRA_BODY, "Breaking news");
        // startCommand runs onStartCommand at once, which hands the message to the service's
        // onMessageReceived, so the notification is already posted when the next lines look.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("Channel Live", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Breaking news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Breaking news", tap.getStringExtra("data"));

        // A second message before the first is tapped: the tap carries the new body.
        message.putExtra(FirebaseMessagingService.EXTRA_BODY, "Later news");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        // Seeing "Later news" in the tap intent shows the pending intent's extras were updated,
        // not kept from the first message.
        notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("Later news", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("data"));
    }

    @Test
    public void dataOnlyPushMessagePostsNoNotification() {
        Intent message = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra(FirebaseMessagingService.EXTRA_FROM, "sender");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        // Without EXTRA_BODY the message carries no notification, and nothing may be posted.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .size());
    }

    /** Runs the main looper until the splash has started its next screen. */
    private static Intent openedBySplash(Splash splash) {
        // Two seconds of simulated time passes the splash's delay. Returns null if nothing was
        // started in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }
}
