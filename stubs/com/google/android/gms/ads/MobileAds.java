/*
 * Stand-in for play-services-ads' MobileAds, not the real library. a(ctx) =
 * getRewardedVideoAdInstance, which gives a rewarded ad that never loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
