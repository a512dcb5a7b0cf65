/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of RewardedVideoAd. A load
 * always fails (the listener gets b(3), no fill), a() (isLoaded) is false and b() (show) does
 * nothing.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.d_2;

public class b_2 {
    private c_2 listener;

    /** setRewardedVideoAdListener */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(String adUnitId, com.google.android.gms.ads.c_2 request) {
        // The failure is reported before this call returns, not later as with the library.
        if (listener != null) {
            listener.b(3);
        }
    }

    /** loadAd */
    public void a(String adUnitId, d_2 request) {
        if (listener != null) {
            listener.b(3);
        }
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void b() {
    }

    /** pause */
    public void a(Context context) {
    }

    /** resume */
    public void b(Context context) {
    }

    /** destroy */
    public void c(Context context) {
    }
}
