/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of InterstitialAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f_2 extends InterstitialAd {
    public f_2(Context context) {
        super(context);
    }
}
