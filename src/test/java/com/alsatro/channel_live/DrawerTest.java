/*
 * Robolectric tests for the navigation drawer as it appears on a MainActivity opened with code 2.
 * Entries are fired through the NavigationView's menu with performIdentifierAction, which runs the
 * same selection handler a tap would. The effect is read back as the next started intent, the
 * latest dialog or the consent preferences. settle advances the paused looper and forces the
 * drawer's pending scroll step, so its open or closed state is final before a check.
 */
package com.alsatro.channel_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The drawer that every page screen shares. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so every test gets a new activity with a
     * closed drawer and no queued intents.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(app, MainActivity.class).putExtra("code", 2)).setup().get();

    /** Picks the drawer entry with this id, as a tap on it would, and returns what it started. */
    private Intent pick(int id) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(id, 0);
        // getNextStartedActivity also takes the intent off the queue, so consecutive picks each
        // see only their own start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageEntriesOpenTheirCodeAndMainMenuStartsANewTask() {
        Intent page = pick(R.id.p7);
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        // Entry p7 is expected to open code 11, not 7: the code comes from the drawer's handling,
        // not from the id's name.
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
        // getLatestDialog gives the most recently shown dialog, so the about dialog must be the
        // last one opened.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Channel Live", ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void adsEntryForgetsConsentAndReopensSplash() {
        // This is the same preferences file the consent class writes. Seeding it lets the test see
        // the ads entry clear it.
        SharedPreferences consent = app.getSharedPreferences("com.google.ads.consent", Context.MODE_PRIVATE);
        consent.edit().putString("status", "personalized").commit();
        Intent splash = pick(R.id.ads);
        // The consent class clears with apply(), which updates the in-memory map at once, so the
        // map is already empty here.
        assertTrue(consent.getAll().isEmpty());
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }

    @Test
    public void toolbarButtonOpensTheDrawerAndBackClosesItFirst() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.activity_container);
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the toggle by its content description, the nav_drawer_opened string. With any
        // other description the list stays empty and get(0) throws.
        activity.findViewById(R.id.toolbar).findViewsWithText(buttons,
                app.getString(R.string.nav_drawer_opened), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(buttons.get(0).isShown());
        buttons.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The first back press closes the open drawer without finishing. Only the second press,
        // with the drawer shut, finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Lets the drawer's slide run to its end, as the frames after a second would. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no draw pass, nothing calls computeScroll, so it is called by hand to let the slide
        // reach its end. The last idle runs whatever that step posted.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
