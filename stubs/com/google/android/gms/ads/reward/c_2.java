/*
 * Stand-in for play-services-ads, not the real library: the shrunk name of
 * RewardedVideoAdListener. b(int) is failed to load, the only callback the stand-in sends.
 */
package com.google.android.gms.ads.reward;

public interface c_2 {
    void a(a_2 reward);

    void b(int errorCode);

    void j();

    void k();

    void l();

    void m();

    void n();

    void o();
}
