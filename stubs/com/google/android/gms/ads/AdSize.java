/*
 * Stand-in for play-services-ads' AdSize, not the real library. Only the sizes the app names; the
 * stand-in banners show nothing, so a size has no dimensions here.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize a = new AdSize();
    public static final AdSize c = new AdSize();
    public static final AdSize e = new AdSize();
    public static final AdSize h = new AdSize();

    AdSize() {
    }
}
