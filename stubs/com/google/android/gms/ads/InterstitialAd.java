/*
 * Stand-in for play-services-ads' InterstitialAd, not the real library. There is no ad service
 * here: a load always fails (the listener gets a(3), no fill), a() (isLoaded) is false and b()
 * (show) does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** setAdListener */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(c_2 request) {
        if (listener != null) {
            listener.a(3);
        }
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void b() {
    }
}
