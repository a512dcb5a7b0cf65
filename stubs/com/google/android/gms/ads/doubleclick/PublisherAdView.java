/*
 * Stand-in for play-services-ads' PublisherAdView, not the real library. The banner is an empty
 * FrameLayout: it shows nothing and loading does nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd */
    public void a(PublisherAdRequest request) {
    }

    /** destroy */
    public void a() {
    }
}
