/*
 * Stand-in for play-services-ads' AdView, not the real library. The banner is an empty
 * FrameLayout: it shows nothing and loading does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd */
    public void a(c_2 request) {
    }

    /** pause */
    public void c() {
    }
}
