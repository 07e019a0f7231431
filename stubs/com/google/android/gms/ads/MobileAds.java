// Stand-in for the mobile-ads SDK's entry point; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /**
     * Does nothing here; the SDK sets itself up with the app id.
     */
    public static void initialize(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
