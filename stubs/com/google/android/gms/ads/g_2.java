/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of MobileAds.
 */
package com.google.android.gms.ads;

public class g_2 extends MobileAds {
}
