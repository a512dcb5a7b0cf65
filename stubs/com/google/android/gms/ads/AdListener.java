/*
 * Stand-in for play-services-ads' AdListener, not the real library. No ad ever loads here, so the
 * only callback a stand-in ad sends is a(int), failed to load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
