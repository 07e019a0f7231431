// Stand-in for the mobile-ads SDK's rewarded video: a load counts as loaded; a show displays
// nothing, clears loaded and reports the video closed (q()).
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public AdRequest request;
    private boolean loaded;
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores adUnitId and counts as loaded at once, unlike the SDK's network load.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        this.request = request;
        loaded = true;
    }

    /** Whether a video is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the video. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.q();
        }
    }
}
