/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of AdListener.
 */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
}
