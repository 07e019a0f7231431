package com.alsatro.channel_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The drawer that every page screen shares. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(app, MainActivity.class).putExtra("code", 2)).setup().get();

    /** Picks the drawer entry with this id, as a tap on the list would, and returns what it started. */
    private Intent pick(int id) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.navigationView);
        for (int i = 0; i < navigationView.getCount(); i++) {
            if (((MenuItem) navigationView.getItemAtPosition(i)).getItemId() == id) {
                navigationView.performItemClick(null, i, id);
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageEntriesOpenTheirCodeAndMainMenuStartsANewTask() {
        Intent page = pick(R.id.p7);
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(11, page.getIntExtra("code", 0));

        Intent mainMenu = pick(R.id.mainmenu);
        assertEquals(channelsActivity.class.getName(), mainMenu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, mainMenu.getFlags());
    }

    @Test
    public void shareRateAndAbout() {
        Intent share = pick(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Channel Live:  https://play.google.com/store/apps/details?id=com.alsatro.channel_live",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = pick(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alsatro.channel_live", rate.getDataString());

        pick(R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Channel Live", shadowOf(about).getTitle().toString());
    }

    @Test
    public void adsEntryForgetsConsentAndReopensSplash() {
        SharedPreferences consent = app.getSharedPreferences("com.google.ads.consent", Context.MODE_PRIVATE);
        consent.edit().putString("status", "personalized").commit();
        Intent splash = pick(R.id.ads);
        assertTrue(consent.getAll().isEmpty());
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }

    @Test
    public void toolbarButtonOpensTheDrawerAndBackClosesItFirst() {
        View drawer = activity.findViewById(R.id.navigationView);
        ArrayList<View> buttons = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(buttons,
                app.getString(R.string.nav_drawer_closed), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(View.GONE, drawer.getVisibility());
        assertTrue(buttons.get(0).isShown());
        buttons.get(0).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
