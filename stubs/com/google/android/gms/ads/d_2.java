/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of AdSize.
 */
package com.google.android.gms.ads;

public class d_2 extends AdSize {
    private d_2() {
    }
}
