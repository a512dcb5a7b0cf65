/*
 * Stand-in for play-services-ads' PublisherAdRequest, not the real library. The request carries
 * nothing.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest extends d_2 {
    public static class Builder extends d_2.a_2 {
        /** build */
        public PublisherAdRequest a() {
            return new PublisherAdRequest();
        }
    }
}
