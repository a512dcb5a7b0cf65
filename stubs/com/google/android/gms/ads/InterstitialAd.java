/*
 * Stand-in for play-services-ads' InterstitialAd, not the real library. There is no ad service
 * here: a load fails (the listener gets a(3), no fill), a() (isLoaded) is false and b() (show)
 * does nothing, unless the system property "play.ads.fill" is "true": then a load succeeds (the
 * listener gets h(), loaded), and b() shows the loaded ad once, which getShownCount() counts.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The system property that stands for an ad service that fills every request. */
    public static final String FILL_PROPERTY = "play.ads.fill";
    private static int shownCount;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** How many interstitials were shown in this process. */
    public static int getShownCount() {
        return shownCount;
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
        loaded = Boolean.getBoolean(FILL_PROPERTY);
        // The listener runs before this load call returns, whereas the library reports the result
        // later, after the request ends.
        if (listener != null) {
            if (loaded) {
                listener.h();
            } else {
                listener.a(3);
            }
        }
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
        if (loaded) {
            loaded = false;
            shownCount++;
        }
    }
}
