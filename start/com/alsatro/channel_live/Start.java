/*
 * A JUnit test used as a runner. It resolves the package's launcher intent and builds that
 * activity under Robolectric. It then steps the paused main looper in 100 ms slices until that
 * activity starts another screen, and builds the screen from that intent. Finally it prints the
 * screen's class, its action-bar title and any channel list rows. It asserts nothing; the output
 * is meant to be read.
 */
package com.alsatro.channel_live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host: launches the launcher activity as Android would,
 * runs the main looper until it has handed on, opens the screen it started and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName());
        Intent next = null;
        // Allows at most 600 steps of 100 ms, a minute of simulated time, and stops as soon as an
        // intent appears. If none appears, next stays null and activityClass throws
        // NullPointerException.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // The cast throws ClassCastException if the second screen is not an AppCompatActivity.
        System.out.println("bar title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        ListView list = (ListView) screen.findViewById(R.id.channelsList);
        // list is null when the screen has no channelsList view, which ends the loop before its
        // first row.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component. For an intent without one, getComponent returns null and
        // this throws NullPointerException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
