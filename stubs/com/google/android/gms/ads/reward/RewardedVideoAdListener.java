// Stand-in for the mobile-ads SDK's rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void n();

    void o();

    void p();

    /** The video was closed. */
    void q();

    void r();

    void s();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
