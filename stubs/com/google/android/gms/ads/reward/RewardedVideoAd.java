/*
 * Stand-in for play-services-ads' RewardedVideoAd, not the real library; b_2 is its shrunk name
 * and does the work (loads always fail).
 */
package com.google.android.gms.ads.reward;

public class RewardedVideoAd extends b_2 {
}
