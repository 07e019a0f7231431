// Stand-in for the mobile-ads SDK's reward.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
