/*
 * Implements the ad manager with publisher ad views from the Google Mobile Ads library. The banner
 * factories build PublisherAdView instances using sizes from AdSize and unit ids from AdUnitIds,
 * and the base class inserts and binds them. The fullscreen path keeps one InterstitialAd in
 * fullscreenAd. createFullscreenAds2 builds and requests it, and showFullScreenAds2 creates it on
 * demand and shows it through showFullscreen, which also consults canShowAds. Reward ads share a
 * single rewardAd: onRewardLoaded obtains and requests it, and onRewardClosed shows it, requesting
 * it first when needed. Resume, pause and destroy are forwarded to rewardAd when it exists.
 */
package ads.admob;

import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ConnectionUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.FileNotFoundException;

/**
 * Google Dfp for displaying ads
 */
public class AdxAdsManager extends AdsManagerImpl<PublisherAdView> {
    private static final String TAG = "AdxAdsManager";

    /**
     * Null until onRewardLoaded first runs; onRewardClosed and the lifecycle hooks check it before
     * use.
     */
    private RewardedVideoAd rewardAd;
    /**
     * Replaced on every non-premium createFullscreenAds2 call, so only the latest instance and its
     * listener are kept.
     */
    private InterstitialAd fullscreenAd;

    private FileNotFoundException pendingError;
    public FileNotFoundException lastError;
    protected Double lastValue;

    public AdxAdsManager(BaseAdsActivity activity) {
        super(activity);
    }

    @Override
    public void onCreateAds() {
        super.onCreateAds();
    }


    /**
     * Adds no options to the request.
     */
    private void applyRequestOptions(PublisherAdRequest.Builder builder) {
    }

    /**
     * Proceeds only when the ad's a() check passes and canShowAds allows it.
     * AdsIntervalManager.markShown is called only on the path that reaches b(). The warning is
     * logged only when canShowAds refuses, not when a() fails.
     */
    private boolean showFullscreen(InterstitialAd fullscreenAd, boolean immediately) {
        if (fullscreenAd.a()) {
            if (canShowAds(immediately)) {
                AdsIntervalManager.markShown();
                fullscreenAd.b();
                return true;
            } else {
                if (DebugLog.DEBUG) {
                    DebugLog.w(TAG, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
                }
            }
        }
        return false;
    }

    @Override
    public boolean createFullscreenAdsDefault() {
        // Passing null makes the wrapper inside createFullscreenAds2 forward no events.
        return createFullscreenAds2(null);
    }


    /**
     * A new AdsRegistry receives the builder through registerAdListener before the request is
     * built. This AdRequest is used only for the interstitial; banners and reward ads use
     * PublisherAdRequest.
     */
    private AdRequest buildAdRequest() {
        AdsRegistry adsRegistry = new AdsRegistry();
        AdRequest.Builder builder = new AdRequest.Builder();
        adsRegistry.registerAdListener(builder);
        return builder.a();
    }

    @Override
    protected void bindBanner2(PublisherAdView bannerAd) {
       destroyPublisherBanner(bannerAd);
    }


    /**
     * @return true if a fullscreen ad is loaded and may be shown.
     */
    @Override
    public boolean isFullscreenReady() {
        // Premium status is checked first, and a null fullscreenAd yields false before a() is
        // called.
        return !ConnectionUtils.isPremiumUser(activity) && (fullscreenAd != null && fullscreenAd.a());
    }

    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper callback) {
        // Returning early leaves any earlier fullscreenAd untouched.
        if (ConnectionUtils.isPremiumUser(activity)) {
            if (DebugLog.DEBUG) DebugLog.d(TAG, "createFullscreenAds() returned: false");
            return false;
        }
        // Built on the application context rather than the activity.
        this.fullscreenAd = new InterstitialAd(activity.getApplicationContext());
        this.fullscreenAd.a(AdUnitIds.getAdmobFullscreenId());
        // Each override runs super first and then forwards the event to callback only when
        // callback is non-null.
        this.fullscreenAd.a((AdListener) new AdListenerWrapper() {

            @Override
            public void onLoaded() {
                super.onLoaded();
                if (callback != null) {
                    callback.onLoaded();
                }
                if (DebugLog.DEBUG) DebugLog.d(TAG, "AdxAdsManager.onLoaded" );
            }

            @Override
            public void onFailed() {
                super.onFailed();
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
        // The listener is attached before the request is issued.
        this.fullscreenAd.a(buildAdRequest());
        if (DebugLog.DEBUG) DebugLog.d(TAG, "createFullscreenAds() returned: true");
        return true;
    }

    @Override
    public boolean showFullScreenAds2(final AdListenerWrapper listener, final boolean immediately) {
        // With no interstitial yet, one is created on demand. If creation returns false, the call
        // ends here with false.
        if (fullscreenAd == null) {
            boolean created = createFullscreenAdsDefault();
            if (created) {
                if (isPremium()) {
                    if (DebugLog.DEBUG)
                        DebugLog.w(TAG, "showFullScreenAds: Premium version, can't show ads");
                    return false;
                }
            } else {
                if (DebugLog.DEBUG) {
                    DebugLog.w(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }
        }
        // The caller's listener is handed to fullscreenAd only after a successful show.
        if (showFullscreen(fullscreenAd, immediately)) {
            fullscreenAd.a((AdListener) listener);
            return true;
        }
        // When a() fails, a wrapper is attached that retries showFullscreen with the same
        // immediately flag on load. The wrapper forwards only failures to listener, and the method
        // still returns false for this call.
        if (!fullscreenAd.a()) {
            fullscreenAd.a((AdListener) new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    showFullscreen(fullscreenAd, immediately);
                }

                @Override
                public void onFailed() {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            });
        }
        if (DebugLog.DEBUG)
            DebugLog.d(TAG, "showFullScreenAds: Can't show ads in this time.");
        return false;
    }


    @Override
    public boolean isPublisherBanner(Object bannerView) {
        // Used by AdsManagerImpl.collectBanners to pick banners out of a view tree.
        return bannerView instanceof PublisherAdView;
    }

    @Override
    public void bindBanner(PublisherAdView bannerAd) {
        // Every banner bind goes through loadPublisherBanner, which issues a fresh publisher
        // request.
        loadPublisherBanner(bannerAd);
    }

    @Override
    public void addNativeAds2(ViewGroup container) {
        super.addNativeAds2(container);
    }

    @Override
    public void onRewardLoaded(AdListenerWrapper showVideoAd) {
        super.onRewardLoaded(showVideoAd);
        if (DebugLog.DEBUG) DebugLog.d(TAG, "AdxAdsManager.createRewardAds");
        // Each call obtains rewardAd from MobileAds again, replacing the earlier reference, and
        // passes showVideoAd to it before the request.
        rewardAd = MobileAds.a(activity);
        rewardAd.a(showVideoAd);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyRequestOptions(builder);
        rewardAd.a(AdUnitIds.getAdmobRewardId(),
                builder.a());
    }

    public void loadPublisherBanner(PublisherAdView publisherAdView) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyRequestOptions(builder);
        publisherAdView.a(builder.a());
    }

    protected void destroyPublisherBanner(PublisherAdView publisherAdView) {
        publisherAdView.a();
    }

    /**
     * The small, large and formula creators differ only in the AdSize constant and the AdUnitIds
     * id they use.
     */
    public PublisherAdView createSmallBannerAds2() {
        if (DebugLog.DEBUG) DebugLog.d(TAG, "createSmallBannerAds() called");
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(AdSize.a);
        publisherAdView.setAdUnitId(AdUnitIds.getAdmobBannerId());
        return publisherAdView;
    }

    @Override
    public void onRewardClosed(final AdListenerWrapper showVideoAd) {
        super.onRewardClosed(showVideoAd);
        if (DebugLog.DEBUG) DebugLog.d(TAG, "AdxAdsManager.showRewardAds");
        // There are three cases. If rewardAd exists and a() passes, it gets showVideoAd and b().
        // If it exists but a() fails, a wrapper re-enters onRewardClosed on load. If it is absent,
        // onRewardLoaded runs with a wrapper that re-enters on load. Example: the first call
        // requests the ad, and the re-entry then finds rewardAd set.
        if (rewardAd != null) {
            if (rewardAd.a()) {
                rewardAd.a(showVideoAd);
                rewardAd.b();
            } else {
                rewardAd.a(new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        AdxAdsManager.this.onRewardClosed(showVideoAd);
                    }
                });
            }
        } else {
            onRewardLoaded(new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    AdxAdsManager.this.onRewardClosed(showVideoAd);
                }
            });
        }
    }

    @Override
    public void onResumeAds() {
        // The activity is passed along so rewardAd follows the host's lifecycle; onPauseAds and
        // onDestroyAds do the same.
        if (rewardAd != null) {
            rewardAd.b(activity);
        }
        super.onResumeAds();
    }

    @Override
    public void onPauseAds() {
        if (rewardAd != null) {
            rewardAd.a(activity);
        }
        super.onPauseAds();
    }

    @Override
    public void onDestroyAds() {
        if (rewardAd != null) {
            rewardAd.c(activity);
        }
        // rewardAd is handled first, then super destroys every recorded banner via bindBanner2.
        super.onDestroyAds();
    }


    public PublisherAdView createLargeBannerAds() {
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(AdSize.e);
        publisherAdView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return publisherAdView;
    }


    public PublisherAdView createFormulaAds2() {
        if (DebugLog.DEBUG) DebugLog.d(TAG, "createFormulaAds() called");
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(AdSize.h);
        publisherAdView.setAdUnitId(AdUnitIds.getAdmobNativeId());
        return publisherAdView;
    }


    /**
     * These overrides map the base class's abstract factories onto the named creator methods.
     */
    @Override
    public PublisherAdView createBanner() {
        return createSmallBannerAds2();
    }


    @Override
    public PublisherAdView createFormulaBanner() {
        return createFormulaAds2();
    }


    @Override
    public PublisherAdView createLargeBanner() {
        return createLargeBannerAds();
    }

}
