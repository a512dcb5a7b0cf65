package ads.admob;

import android.view.View;
import android.view.ViewGroup;

/**
 * Manages banner and fullscreen ads.
 */
public interface AdsManager<Banner extends View> extends AdsLifecycle {


    /**
     * Places a formula-sized banner, replacing the container's views. Unlike addBannerAds2, no
     * result is returned.
     */
    void addNativeAds2(ViewGroup container);


    boolean isFullscreenReady();

    /**
     * Returns false when creation is refused, e.g. for premium users.
     */
    boolean createFullscreenAds2(AdListenerWrapper callback);

    /**
     * @param immediately show even if the activity isn't in the foreground
     */
    boolean showFullScreenAds2(AdListenerWrapper callback, boolean immediately);

    /**
     * @return true if the view is a banner of this ad network
     */
    boolean isPublisherBanner(Object bannerView);

    /**
     * Loads an ad into the banner view.
     */
    void bindBanner(Banner banner);

    /**
     * preload fullscreen
     */
    boolean createFullscreenAdsDefault();


    /**
     * Adds a banner view into the container.
     */
    boolean addBannerAds2(ViewGroup container);


    /**
     * Loads ads into all banner views inside the container.
     */
    boolean loadAds2(ViewGroup container);


    void onResumeAds();


    void onPauseAds();


    void onDestroyAds();

    void onCreateAds();


    Banner createFormulaBanner();


    Banner createLargeBanner();


}
