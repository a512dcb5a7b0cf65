/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of RewardItem. No reward
 * is ever given here.
 */
package com.google.android.gms.ads.reward;

public interface a_2 {
}
