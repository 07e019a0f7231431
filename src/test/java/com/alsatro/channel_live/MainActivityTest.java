/*
 * Robolectric tests for MainActivity, opened with an integer "code" extra that picks the page.
 * open() builds a new, fully set-up activity on each call. The WebView is read through its
 * Robolectric shadow for the last loaded URL and for the installed WebViewClient, whose callbacks
 * the tests call directly in place of real page loads. Other inputs are the network state and the
 * default shared preferences, and the ad classes' recorded requests are checked as output.
 */
package com.alsatro.channel_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page screen: its page, offline, links, sharing and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity open(int code) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("code", code);
        // setup() runs create, start, postCreate, resume and visible, so the page load and the
        // progress dialog have already happened when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView webView(MainActivity activity) {
        return (WebView) activity.findViewById(R.id.webView);
    }

    @Test
    public void pageCodeLoadsItsPageAndTitleUntilFinished() {
        MainActivity activity = open(3);
        WebView webView = webView(activity);
        assertEquals("https://classifieds.example/index.php?page=search&sCategory=131",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals("   Classifieds.example قسم الهواتف", activity.getSupportActionBar().getTitle());
        assertTrue(activity.progressDialog.isShowing());
        // The shadow WebView never finishes a load by itself, so onPageFinished is called by hand
        // to show that it dismisses the dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void offlineShowsTheTextInsteadOfThePage() {
        // Set before open so that onCreate already sees no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = open(2);
        assertEquals(View.GONE, webView(activity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView).getVisibility());
        assertFalse(activity.progressDialog.isShowing());
        // A null last URL shows loadUrl was never called, not merely that the view was hidden.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void dialLinksGoOutAndOtherLinksStayInThePage() {
        MainActivity activity = open(2);
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel://0123456789"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0123456789", dial.getDataString());

        // An ordinary link also returns true, but it is loaded in the same WebView and starts
        // nothing, hence the null next intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://classifieds.example/item"));
        assertEquals("https://classifieds.example/item", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheCurrentPageUrl() {
        MainActivity activity = open(2);
        webView(activity).loadUrl("https://classifieds.example/item");
        // The PopupMenu only supplies a Menu to inflate the options into; it is never shown.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the URL loaded last, not the page the code first opened.
        assertEquals("https://classifieds.example/item", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adsFollowTheStoredPreference() {
        // With no "ads" preference stored, the banner is never loaded, so its recorded request
        // stays null.
        assertNull(((AdView) open(2).findViewById(R.id.adView)).request);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ads", "p").commit();
        MainActivity plain = open(2);
        assertNull(((AdView) plain.findViewById(R.id.adView)).request.getNetworkExtrasBundle(AdMobAdapter.class));
        // b() clears loaded and reports the ad closed through the listener. a() being true
        // afterwards shows that the activity's listener loads a new ad on close.
        plain.interstitialAd.b();
        assertTrue("a closed interstitial is reloaded", plain.interstitialAd.a());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ads", "n").commit();
        MainActivity nonPersonalized = open(2);
        // Preferences written above persist across opens in this test, so "n" replaces "p". Both
        // the banner and the interstitial requests then carry npa "1" under the AdMobAdapter key.
        assertEquals("1", ((AdView) nonPersonalized.findViewById(R.id.adView)).request
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", nonPersonalized.interstitialAd.request
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
