/*
 * Shows one web page in a WebView that is chosen from the launching intent, with AdMob banner and
 * interstitial ads and a share action. onCreate reads the "code", "url_2" and "title" extras, maps
 * codes 1 to 24 to fixed addresses, and then either loads the page or shows an offline message.
 * The "ads" preference decides whether banners and interstitials are requested personalized ("p"),
 * non-personalized ("n") or not at all. A progress dialog opened in onCreate is closed by
 * WebClient when a page finishes, or at once when there is no network.
 */
package com.alsatro.channel_live;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends BaseDrawerActivity {

    private WebView webView;
    String url;
    TextView offlineText;
    /**
     * Stays 0 when the intent has no extras, and 0 falls to the switch's default, so url keeps
     * whatever "url_2" held.
     */
    int pageCode;
    ProgressDialog progressDialog;
    String[] urls;
    String[] titles;
    InterstitialAd interstitialAd;
    SharedPreferences prefs;

    /**
     * Shares the address the WebView shows now, which can differ from url after link clicks or
     * redirects, through a system chooser titled with the share string.
     */
    private void sharePage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // If the task is reset from the launcher, the chosen sharing app is cleared from it, so
        // returning to the app lands here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * The "p" value gives a plain request and "n" adds the createAdExtras bundle. Any other value,
     * including a missing one read as "", requests nothing and returns early.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder builder;
        if (this.prefs.getString("ads", "").equals("p")) {
            builder = new AdRequest.Builder();
        } else if (this.prefs.getString("ads", "").equals("n")) {
            builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, createAdExtras());
        } else {
            return;
        }
        AdRequest adRequest = builder.a();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Called only when the "ads" preference is "p"; the banner is the adView from activity_main,
     * so setContentView must already have run.
     */
    private void loadBanner() {
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().a());
    }

    /**
     * Same as loadBanner but with the non-personalized extras, used when the preference is "n".
     */
    private void loadBannerNonPersonalized() {
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, createAdExtras()).a());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestFeature must run before setContentView or the window throws, so the progress
        // feature is requested first and switched on once the content is set.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_main);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        getSupportActionBar().setIcon(R.drawable.small_logo);
        getSupportActionBar().setTitle("  البث المباشر للقنوات الإخبارية");
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        if (this.prefs.getString("ads", "").equals("p")) {
            loadBanner();
        } else if (this.prefs.getString("ads", "").equals("n")) {
            loadBannerNonPersonalized();
        }
        // The ad unit ID has to be set before loadInterstitialAd sends any request on this
        // instance.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        // Each time the listener's a() callback fires, it queues another interstitial request
        // through loadInterstitialAd.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                MainActivity.this.loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        // Shown before any page starts loading; onPageFinished or the offline branch below closes
        // it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("جارٍ التحميل ... يرجى الإنتظار");
        this.progressDialog.show();
        this.webView = (WebView) findViewById(R.id.webView);
        this.offlineText = (TextView) findViewById(R.id.textView);
        this.webView.setWebViewClient(new WebClient());
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Extras are optional: if there are none, pageCode stays 0, url stays unset and the title
        // set above remains.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.pageCode = extras.getInt("code");
            this.url = extras.getString("url_2");
            getSupportActionBar().setTitle(extras.getString("title"));
        }
        this.titles = getResources().getStringArray(R.array.webView_titles);
        this.urls = getResources().getStringArray(R.array.webView_urls);
        // Codes 1 to 12 replace the "url_2" address and the title with fixed ones; for example,
        // code 3 loads the search for category 131. Codes 13 to 24 all share one placeholder page
        // and title, and any other code keeps the address and title taken from the extras.
        switch (this.pageCode) {
            case 1:
                this.url = "http://classifieds.example";
                getSupportActionBar().setTitle("Classifieds.example  ");
                break;
            case 2:
                this.url = "https://classifieds.example/index.php?page=item&action=item_add";
                getSupportActionBar().setTitle("   اضف اعلان Classifieds.example");
                break;
            case 3:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=131";
                getSupportActionBar().setTitle("   Classifieds.example قسم الهواتف");
                break;
            case 4:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=130";
                getSupportActionBar().setTitle("    قسم المعلوميات");
                break;
            case 5:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=16";
                getSupportActionBar().setTitle("   قسم الملابس");
                break;
            case 6:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=2";
                getSupportActionBar().setTitle("   قسم السيارات");
                break;
            case 7:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=4";
                getSupportActionBar().setTitle("   قسم العقارات");
                break;
            case 8:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=5";
                getSupportActionBar().setTitle("   قسم الخدمات");
                break;
            case 9:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=98";
                getSupportActionBar().setTitle("   قسم التعارف");
                break;
            case 10:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=100";
                getSupportActionBar().setTitle("   قسم الاطفال");
                break;
            case 11:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=97";
                getSupportActionBar().setTitle("   قسم الرياضة");
                break;
            case 12:
                this.url = "https://classifieds.example/index.php?page=search&sCategory=8";
                getSupportActionBar().setTitle("   قسم الوظائف");
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                this.url = "https://google.com";
                getSupportActionBar().setTitle("   Title");
                break;
            default:
                break;
        }
        // When online, the page loads and the dialog waits for onPageFinished. When offline, the
        // WebView is hidden, the offline text is shown and the dialog is closed at once, because
        // no page will finish.
        if (isNetworkAvailable()) {
            this.webView.loadUrl(this.url);
            this.offlineText.setVisibility(View.GONE);
        } else if (!isNetworkAvailable()) {
            this.webView.setVisibility(View.GONE);
            this.offlineText.setVisibility(View.VISIBLE);
            this.progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated share menu visible.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // For share, the chooser opens first. Then, if interstitialAd.a() returns true, b() is
        // called and a new request is queued. Every item, share included, still passes to the
        // superclass, and its result is returned.
        if (menuItem.getItemId() == R.id.action_share) {
            sharePage();
            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
                loadInterstitialAd();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Keeps ordinary navigation inside this activity's WebView and hands phone and messaging links
     * to other apps.
     */
    private class WebClient extends WebViewClient {
        private WebClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            System.out.println("on finish");
            // The check is needed because onPageFinished also fires for every later navigation,
            // after the dialog has already been dismissed.
            if (MainActivity.this.progressDialog.isShowing()) {
                MainActivity.this.progressDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                if (url.contains("//")) {
                    url = url.replace("//", "");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles the link, so the page stays as it is.
                }
            } else {
                // Any other link loads in this same WebView. Returning true in both branches tells
                // the WebView that this code has already dealt with the request.
                webView.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public Bundle createAdExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        return bundle;
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. If there is
     * no active network, the null check yields false before the second lookup of the connectivity
     * manager.
     */
    public boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
