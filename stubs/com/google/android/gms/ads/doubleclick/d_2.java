/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of PublisherAdRequest,
 * with a_2 its Builder.
 */
package com.google.android.gms.ads.doubleclick;

public class d_2 {
    public static class a_2 {
    }
}
