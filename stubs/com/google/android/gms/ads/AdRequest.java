/*
 * Stand-in for play-services-ads' AdRequest, not the real library. The request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static class Builder extends c_2.a_2 {
        /** build */
        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
