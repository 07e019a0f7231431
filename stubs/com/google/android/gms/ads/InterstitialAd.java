// Stand-in for the mobile-ads SDK's interstitial: a load counts as loaded; a show displays nothing,
// clears loaded and reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public AdRequest request;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Counts as loaded at once, unlike the SDK, which loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
