/*
 * Declares the two reward-ad hooks that AdsManager inherits, each taking an AdListenerWrapper.
 */
package ads.admob;

/**
 * Rewarded video ads.
 */
interface AdsLifecycle {


    void onRewardLoaded(AdListenerWrapper showVideoAd);


    void onRewardClosed(AdListenerWrapper showVideoAd);


}
