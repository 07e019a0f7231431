/*
 * Supplies a base activity that wraps any subclass layout in a shared navigation drawer and
 * toolbar, routes drawer and toolbar choices to other screens, and drives interstitial and
 * rewarded video ads. Subclasses call setContentView as usual. The override inflates the shared
 * frame, builds both ad objects, requests the first ads and then wires navigation, in that order.
 * Drawer taps pass through onNavigationItemSelected into the same onOptionsItemSelected switch as
 * toolbar items. Every ad request reads the "ads" string in default shared preferences, and
 * nothing loads until that value is "p" or "n".
 */
package com.alsatro.channel_live;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Implements both the drawer listener and the rewarded video listener itself, so one instance
 * receives menu selections and ad callbacks; subclasses adjust it through shouldUseToolbar and
 * isDrawerEnabled.
 */
public class BaseDrawerActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, RewardedVideoAdListener {

    /**
     * Root view inflated from activity_base in setContentView; it stays null until the subclass
     * sets its content.
     */
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;

    /**
     * Created only when isDrawerEnabled returns true; otherwise it stays null.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Item id of the last drawer selection, recorded before the item is dispatched.
     */
    private int selectedItemId;
    /**
     * Assigned in setContentView and requested again after most menu branches that call b() on it.
     */
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Default shared preferences; both load methods read the "ads" key from it, so it must be set
     * before either runs.
     */
    SharedPreferences prefs;

    InterstitialAd interstitialAd;

    /**
     * Last screen code chosen from the menu, also passed to MainActivity as the "code" extra; for
     * example p1 gives 5 and p20 gives 24, since item pN maps to N + 4.
     */
    int menuCode;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes whether or not the item is handled below.
        drawerLayout.closeDrawer(Gravity.START);
        selectedItemId = item.getItemId();
        // Reuses the options-menu switch so drawer and toolbar entries share one handler; the
        // returned flag tells the navigation view whether the item was handled.
        return onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the shared frame with no parent, then attaches the subclass layout inside its
        // activity_content container.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(
                R.layout.activity_base,
                null);
        final FrameLayout activityContainer = (FrameLayout) drawerLayout.findViewById(
                R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        // Assigned here because loadInterstitialAd and loadRewardedVideoAd, called a few lines
        // later, dereference prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Only once the frame is the content view can findViewById reach the toolbar and
        // navigation view.
        super.setContentView(drawerLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.navigationView);

        // Must run before setupNavigation, whose non-drawer branch needs getSupportActionBar() to
        // be non-null.
        if (shouldUseToolbar()) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        // The listener's a() override requests another interstitial through loadInterstitialAd, so
        // refills also come from this callback and not only from menu branches.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

        rewardedVideoAd = MobileAds.a(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Runs last, so the toolbar, action bar and navigation view are all in place.
        setupNavigation();
    }

    /**
     * Hook for subclasses: returning false hides the toolbar, skips making it the action bar, and
     * so also skips the back arrow in setupNavigation.
     */
    protected boolean shouldUseToolbar() {
        return true;
    }

    protected void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(this);

        if (isDrawerEnabled()) {
            // The toggle binds the drawer to the toolbar's navigation icon; syncState matches the
            // icon to the drawer's current open or closed state.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_drawer_opened, R.string.nav_drawer_closed);
            // A null tint list keeps the menu icons in their own colors instead of the default
            // tint.
            navigationView.setItemIconTintList(null);
            drawerLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();
        } else {
            // Without a drawer, the standard back arrow becomes the home indicator; its clicks
            // reach onOptionsItemSelected and fall to the default branch.
            if (shouldUseToolbar() && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.abc_ic_ab_back_material));
            }
        }

    }

    /**
     * Hook for subclasses; returning false skips the drawer toggle and uses a back arrow instead.
     */
    protected boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer =
                (DrawerLayout) findViewById(R.id.activity_container);
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Used only by the mainmenu branch; every other branch builds its own intent.
        final Intent intent = new Intent();
        switch (item.getItemId()) {

            // Calls b() on the rewarded ad when a() returns true, but issues no new rewarded
            // request in this branch.
            case R.id.share:
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                }
                shareApp();
                return true;
            case R.id.rate:
                final String appPackageName = getPackageName();
                // Opens the store details page with this app's package name as the id parameter.
                final Intent intent_rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
                startActivity(intent_rate);
                return true;
            // Cours and Signalisation open MainActivity with codes 3 and 2; when
            // interstitialAd.a() returns true they call b() and then request the next
            // interstitial.
            case R.id.Cours:
                menuCode = 3;
                Intent intent_cours = new Intent(this, MainActivity.class);
                intent_cours.putExtra("code", menuCode);
                startActivity(intent_cours);
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    loadInterstitialAd();
                }
                return true;

            case R.id.Signalisation:
                menuCode = 2;
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("code", menuCode);
                startActivity(i);
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    loadInterstitialAd();
                }
                return true;

            // From here through p20, each branch opens MainActivity with its own code (Telecharger
            // 4, pN as N + 4) and uses the rewarded ad, requesting a new one only when a()
            // returned true.
            case R.id.Telecharger:
                menuCode = 4;
                Intent i1 = new Intent(this, MainActivity.class);
                i1.putExtra("code", menuCode);
                startActivity(i1);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p1:
                menuCode = 5;
                Intent i2 = new Intent(this, MainActivity.class);
                i2.putExtra("code", menuCode);
                startActivity(i2);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p2:
                menuCode = 6;
                Intent i3 = new Intent(this, MainActivity.class);
                i3.putExtra("code", menuCode);
                startActivity(i3);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p3:
                menuCode = 7;
                Intent i4 = new Intent(this, MainActivity.class);
                i4.putExtra("code", menuCode);
                startActivity(i4);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p4:
                menuCode = 8;
                Intent i5 = new Intent(this, MainActivity.class);
                i5.putExtra("code", menuCode);
                startActivity(i5);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p5:
                menuCode = 9;
                Intent i6 = new Intent(this, MainActivity.class);
                i6.putExtra("code", menuCode);
                startActivity(i6);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p6:
                menuCode = 10;
                Intent i7 = new Intent(this, MainActivity.class);
                i7.putExtra("code", menuCode);
                startActivity(i7);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p7:
                menuCode = 11;
                Intent i11 = new Intent(this, MainActivity.class);
                i11.putExtra("code", menuCode);
                startActivity(i11);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p8:
                menuCode = 12;
                Intent i8 = new Intent(this, MainActivity.class);
                i8.putExtra("code", menuCode);
                startActivity(i8);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p9:
                menuCode = 13;
                Intent i9 = new Intent(this, MainActivity.class);
                i9.putExtra("code", menuCode);
                startActivity(i9);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p10:
                menuCode = 14;
                Intent i10 = new Intent(this, MainActivity.class);
                i10.putExtra("code", menuCode);
                startActivity(i10);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p11:
                menuCode = 15;
                Intent i12 = new Intent(this, MainActivity.class);
                i12.putExtra("code", menuCode);
                startActivity(i12);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p12:
                menuCode = 16;
                Intent i13 = new Intent(this, MainActivity.class);
                i13.putExtra("code", menuCode);
                startActivity(i13);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p13:
                menuCode = 17;
                Intent i14 = new Intent(this, MainActivity.class);
                i14.putExtra("code", menuCode);
                startActivity(i14);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p14:
                menuCode = 18;
                Intent i15 = new Intent(this, MainActivity.class);
                i15.putExtra("code", menuCode);
                startActivity(i15);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p15:
                menuCode = 19;
                Intent i16 = new Intent(this, MainActivity.class);
                i16.putExtra("code", menuCode);
                startActivity(i16);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p16:
                menuCode = 20;
                Intent i17 = new Intent(this, MainActivity.class);
                i17.putExtra("code", menuCode);
                startActivity(i17);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p17:
                menuCode = 21;
                Intent i18 = new Intent(this, MainActivity.class);
                i18.putExtra("code", menuCode);
                startActivity(i18);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p18:
                menuCode = 22;
                Intent i19 = new Intent(this, MainActivity.class);
                i19.putExtra("code", menuCode);
                startActivity(i19);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p19:
                menuCode = 23;
                Intent i20 = new Intent(this, MainActivity.class);
                i20.putExtra("code", menuCode);
                startActivity(i20);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.p20:
                menuCode = 24;
                Intent i21 = new Intent(this, MainActivity.class);
                i21.putExtra("code", menuCode);
                startActivity(i21);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            // Clears the whole task and starts channelsActivity as its new root, so back from
            // there does not return to this screen.
            case R.id.mainmenu:
                menuCode = 1;
                intent.setClass(this, channelsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                if (rewardedVideoAd.a()) {
                    rewardedVideoAd.b();
                    loadRewardedVideoAd();
                }
                return true;

            case R.id.about:
                // Message and button text are escaped string literals; the button has no listener,
                // so pressing it just dismisses the dialog.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(R.string.app_name);
                alertDialogBuilder.setMessage("\u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631 \u0644\u0644\u0642\u0646\u0648\u0627\u062a \u0627\u0644\u062c\u0632\u064a\u0631\u0629  \u0628\u062c\u0648\u062f\u0629 \u0639\u0627\u0644\u064a\u0629 ");
                alertDialogBuilder.setIcon(R.drawable.logo);
                alertDialogBuilder.setPositiveButton("\u0627\u063a\u0644\u0627\u0642 \u0646\u0627\u0641\u062f\u0629", null);
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
                alertDialogBuilder.show();
                return true;

            case R.id.ads:
                resetConsentAndOpenSplash();
                return true;

            // Items not listed, including the home arrow, go to the framework handler.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void shareApp() {
        final String appPackageName = getPackageName();
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // With this flag, the launched chooser is removed if the task is later reset from the
        // launcher.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The shared text is the app name, a colon, and the store details address for this
        // package.
        final String sAux = getString(R.string.app_name)
                + ":  https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(sendIntent,
                getString(R.string.Share_The_App)));
    }

    private void loadInterstitialAd() {
        AdRequest.Builder builder;
        // A "p" value sends a plain request and "n" adds createAdExtras as AdMob network extras.
        // Any other value, including a missing key read as the empty string, returns without
        // loading.
        if (prefs.getString("ads", "").equals("p")) {
            builder =
                    new AdRequest.Builder();
        } else if (prefs.getString("ads", "").equals("n")) {
            builder = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, createAdExtras());
        } else {
            return;
        }

        final AdRequest adRequest = builder.a();
        interstitialAd.loadAd(adRequest);
    }

    private void loadRewardedVideoAd() {
        // Same preference rule as loadInterstitialAd, but with no early return; any other value
        // leaves the rewarded ad unrequested.
        if (prefs.getString("ads", "").equals("p")) {
            rewardedVideoAd.loadAd(getString(R.string.rewardedVideo_ad_unit_id),
                    new AdRequest.Builder().a());
        } else if (prefs.getString("ads", "").equals("n")) {
            rewardedVideoAd.loadAd(getString(R.string.rewardedVideo_ad_unit_id),
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, createAdExtras())
                            .a());
        }
    }

    /**
     * Left empty, so a reward grants nothing in this class.
     */
    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void n() {

    }

    @Override
    public void o() {

    }

    @Override
    public void p() {

    }

    /**
     * Requests another rewarded video, again subject to the ads preference.
     */
    @Override
    public void q() {
        loadRewardedVideoAd();
    }

    @Override
    public void r() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    @Override
    public void s() {
        loadRewardedVideoAd();
    }

    // Extras that ask AdMob for non-personalized ads
    public Bundle createAdExtras() {
        // A new bundle is built on each call, so each request gets its own extras.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        return extras;
    }

    /**
     * Calls d() on the shared consent information, then restarts at Splash with a cleared task so
     * no earlier screen remains on the back stack.
     */
    public void resetConsentAndOpenSplash() {
        ConsentInformation.getInstance(BaseDrawerActivity.this).d();
        Intent i = new Intent(BaseDrawerActivity.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
