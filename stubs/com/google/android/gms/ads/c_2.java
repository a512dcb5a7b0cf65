/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of AdRequest, with a_2 its
 * Builder (a() = build). The request carries nothing.
 */
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
