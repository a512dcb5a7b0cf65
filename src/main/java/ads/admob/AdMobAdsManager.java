/*
 * Drives ads for an activity on top of AdsManagerImpl: it makes banner views in three sizes, one
 * fullscreen object kept in fullscreenAd and one reward object kept in rewardAd. Ad unit ids come
 * from AdUnitIds. A fullscreen show is gated by canShowAds and recorded in AdsIntervalManager.
 * Listeners are AdListenerWrapper subclasses whose hooks either relay to the caller's listener or
 * re-enter a show method once loading finishes. Resume, pause and destroy go to rewardAd before
 * the superclass handlers run.
 */
package ads.admob;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ConnectionUtils;
import com.google.android.gms.ads.AdView;

public class AdMobAdsManager extends AdsManagerImpl {
    private static final String TAG = "AdMobAdsManager";
    /**
     * Null until createFullscreenAds2 succeeds; each successful call replaces it with a new
     * object.
     */
    private com.google.android.gms.ads.f_2 fullscreenAd;
    /**
     * Null until onRewardLoaded runs; the lifecycle methods skip it while null.
     */
    private com.google.android.gms.ads.reward.b_2 rewardAd;

    public NoSuchFieldException lookupError1;


    AdMobAdsManager(BaseAdsActivity activity) {
        super(activity);
    }

    /**
     * Leaves the builder unchanged, so onRewardLoaded sends a request built with no extra
     * settings.
     */
    private void configureAdListener(com.google.android.gms.ads.c_2.a_2 builder) {

    }


    /**
     * True only when a() returns true and canShowAds(isUrgency) allows it. The interval is marked
     * before b() so the next interval check counts from this show. A false result does not say
     * which check failed.
     */
    private boolean tryShowFullscreen(com.google.android.gms.ads.f_2 fullscreenAd, boolean isUrgency) {
        if (!fullscreenAd.a()) {
            return false;
        }
        if (canShowAds(isUrgency)) {
            AdsIntervalManager.markShown();
            fullscreenAd.b();
            return true;
        }
        if (DebugLog.DEBUG) {
            DebugLog.logWarning(TAG, "show: Can't show ads in this time, "
                    + "the interval time isn't long enough since last time showing ads.");
        }
        return false;
    }


    /**
     * The fresh AdsRegistry receives the builder before a() builds the value that goes to the
     * fullscreen object.
     */
    private com.google.android.gms.ads.c_2 buildAdListener() {
        AdsRegistry registry = new AdsRegistry();
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2();

        registry.registerAdListener(builder);

        return builder.a();
    }

    /**
     * The cast throws ClassCastException for any non-AdView view; isPublisherBanner tests for
     * this. The view is handed to pauseBannerAd.
     */
    @Override
    protected void bindBanner2(View bannerView) {
        AdView mAdView = (AdView) bannerView;
        pauseBannerAd(mAdView);
    }

    @Override
    public void addNativeAds2(ViewGroup container) {
        super.addNativeAds2(container);
    }


    /**
     * Each call builds a new request from an empty c_2.a_2 builder.
     */
    public void loadBannerAd(AdView AdView) {
        com.google.android.gms.ads.c_2 request = new com.google.android.gms.ads.c_2.a_2().a();
        AdView.a(request);
    }

    /**
     * Being offline decides first; otherwise the object must exist and a() must return true.
     */
    @Override
    public boolean isFullscreenReady() {
        boolean isOffline = ConnectionUtils.isOffline(activity);
        if (isOffline) return false;
        if (fullscreenAd == null || !fullscreenAd.a()) return false;
        return true;
    }

    @Override
    public boolean createFullscreenAdsDefault() {
        return createFullscreenAds2(null);
    }

    /**
     * When offline it returns false and leaves any earlier fullscreenAd in place. The relay
     * installed below calls listener's hooks only when listener is non-null, as
     * createFullscreenAdsDefault passes null.
     */
    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper listener) {
        boolean isOffline = ConnectionUtils.isOffline(activity);
        if (isOffline) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, (Object) "createFullscreenAds() returned: false");
            }
            return false;
        }
        fullscreenAd = new com.google.android.gms.ads.f_2(activity.getApplicationContext());
        fullscreenAd.a(AdUnitIds.getAdmobFullscreenId());
        fullscreenAd.a((com.google.android.gms.ads.a_2) new AdListenerWrapper() {
            @Override
            public void onLoaded() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) "AdmobAdsManager.onLoaded");
                }
                if (listener != null) listener.onLoaded();
            }

            @Override
            public void onFailed() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) "onClosed() called");
                }
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onClosed() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) "onError() called");
                }
                if (listener != null) listener.onClosed();
            }
        });
        // The a(c_2) overload runs after the unit id and listener are set, receiving the value
        // from buildAdListener.
        fullscreenAd.a(buildAdListener());
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "createFullscreenAds() returned: true");
        }
        return true;
    }

    /**
     * True means the ad was shown now or a show is scheduled for the next onLoaded; false means
     * neither.
     */
    @Override
    public boolean showFullScreenAds2(final AdListenerWrapper listener, final boolean isUrgency) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "showFullScreenAds() called");
        }
        if (fullscreenAd == null) {
            boolean created = createFullscreenAdsDefault();
            if (!created) {
                if (DebugLog.DEBUG) {
                    DebugLog.logWarning(TAG, "showFullScreenAds: "
                            + "Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }

            // isPremium is consulted only in this branch, after a successful create; when
            // fullscreenAd already exists no premium check is made here.
            if (isPremium()) {
                if (DebugLog.DEBUG) {
                    DebugLog.logWarning(TAG, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }

        }

        if (tryShowFullscreen(fullscreenAd, isUrgency)) {
            // After a show, the caller's listener replaces the earlier relay, so later hooks reach
            // it directly.
            fullscreenAd.a((com.google.android.gms.ads.a_2) listener);
            return true;
        } else if (!fullscreenAd.a()) { // not loaded yet, show once it loads
            // This wrapper retries tryShowFullscreen once on onLoaded; if that retry is refused,
            // the caller's listener gets no call.
            fullscreenAd.a((com.google.android.gms.ads.a_2) new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    if (tryShowFullscreen(fullscreenAd, isUrgency)) {
                        fullscreenAd.a((com.google.android.gms.ads.a_2) listener);
                    }
                }

                @Override
                public void onFailed() {
                    super.onFailed();
                    if (listener != null) listener.onFailed();
                }
            });
            // True here means scheduled, not shown.
            return true;
        }
        // Reached when a() is true but canShowAds refused the show.
        return false;
    }

    @Override
    public boolean isPublisherBanner(Object view) {
        return view instanceof AdView;
    }

    @Override
    public void bindBanner(View bannerView) {
        AdView mAdView = (AdView) bannerView;
        loadBannerAd(mAdView);
    }

    @Override
    public void onRewardLoaded(final AdListenerWrapper listener) {
        super.onRewardLoaded(listener);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdxAdsManager.createRewardAds");
        }
        // Each call makes a new object through g_2.a and replaces rewardAd, then sets the listener
        // and requests with the reward unit id.
        rewardAd = com.google.android.gms.ads.g_2.a(activity);
        rewardAd.a(listener);
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2();
        configureAdListener(builder);
        rewardAd.a(AdUnitIds.getAdmobRewardId(), builder.a());
    }

    protected void pauseBannerAd(AdView adView) {
        adView.c();
    }

    /**
     * Small size d_2.a with the banner unit id; the view still has to be passed to bindBanner to
     * get a request.
     */
    public AdView createSmallBannerAd() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "createSmallBannerAds() called");
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.d_2.a);
        adView.setAdUnitId(AdUnitIds.getAdmobBannerId());
        return adView;
    }

    @Override
    public void onRewardClosed(final AdListenerWrapper listener) {
        super.onRewardClosed(listener);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdxAdsManager.showRewardAds");
        }

        // Three cases. A ready ad shows now. An existing but unready ad is requested again, waits
        // for onLoaded and then recurses. A missing ad is created first.
        if (rewardAd != null) {
            if (rewardAd.a()) {
                rewardAd.a(listener);
                rewardAd.b();
            } else {
                // Temporary wrapper: its onLoaded re-enters onRewardClosed with the original
                // listener, which then takes the ready branch if a() returns true.
                rewardAd.a(new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        onRewardClosed(listener);
                    }
                });
                rewardAd.a(AdUnitIds.getAdmobRewardId(), new com.google.android.gms.ads.c_2.a_2().a());
            }
        } else {
            // onRewardLoaded assigns rewardAd before returning, so the re-entry from onLoaded
            // finds it non-null.
            onRewardLoaded(new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    onRewardClosed(listener);
                }
            });
        }
    }

    @Override
    public View createBanner() {
        return createSmallBannerAd();
    }

    /**
     * Size d_2.e with the big banner unit id.
     */
    public AdView createLargeBannerAd() {
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.d_2.e);
        adView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return adView;
    }

    @Override
    public View createFormulaBanner() {
        return createRectangleBannerAd();
    }

    @Override
    public View createLargeBanner() {
        return createLargeBannerAd();
    }

    /**
     * Size d_2.c; it shares the big banner unit id with createLargeBannerAd.
     */
    public AdView createRectangleBannerAd() {
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.d_2.c);
        adView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return adView;
    }

    @Override
    public void onResumeAds() {
        // rewardAd gets b(activity) before the superclass resume; pause and destroy below keep the
        // same order with a(activity) and c(activity).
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
        super.onDestroyAds();
    }

    @Override
    public void onCreateAds() {
        super.onCreateAds();
    }

    protected IndexOutOfBoundsException buildIndexError() {
        return null;
    }
}
