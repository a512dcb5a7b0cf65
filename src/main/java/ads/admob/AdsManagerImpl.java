/*
 * Provides the shared placement logic for ad managers. The add methods check premium status
 * through ConnectionUtils and hide the container for premium users. Otherwise they insert a
 * freshly created banner and hand it to the subclass's bindBanner. Each inserted banner is
 * recorded in bannerViews, so onDestroyAds can pass every recorded one to bindBanner2. loadAds2
 * does not create views: it walks an existing view tree and binds each view that isPublisherBanner
 * accepts. canShowAds combines the activity's foreground state, premium status and
 * AdsIntervalManager for subclasses' fullscreen logic.
 */
package ads.admob;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ConnectionUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base ads manager that places banner views into containers.
 * <p>
 * Containers are hidden for the premium version.
 */
abstract class AdsManagerImpl<Banner extends View>
        implements AdsManager<Banner> {
    private static final String TAG = "AdsManagerImpl";
    protected StringReader reader;
    protected final BaseAdsActivity activity;

    /**
     * Key and value are the same banner view, so the map acts as a set of inserted banners;
     * addNativeAds2 and addBannerAds2 fill it and onDestroyAds reads it.
     */
    protected final WeakHashMap<Object, Banner> bannerViews = new WeakHashMap<>();

    AdsManagerImpl(BaseAdsActivity activity) {
        this.activity = activity;
    }


    /**
     * Empty default; AdxAdsManager overrides this and calls super.
     */
    @Override
    public void onCreateAds() {

    }

    protected boolean isPremium() {
        return ConnectionUtils.isPremiumUser(activity);
    }

    @Override
    public void addNativeAds2(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) DebugLog.d(TAG, "addNativeAds() returned: false");
            return;
        }
        // Premium users get the container collapsed with GONE and no banner is created; loadAds2
        // makes the same decision through isPremium.
        if (ConnectionUtils.isPremiumUser(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) DebugLog.d(TAG, "addNativeAds() returned: false");
            return;
        }
        container.setVisibility(View.VISIBLE);
        Banner bannerAd = createFormulaBanner();
        bannerViews.put(bannerAd, bannerAd);
        // Clearing the container first means a repeated call replaces the shown banner instead of
        // stacking a second view beside it.
        container.removeAllViews();
        container.addView(bannerAd);
        bindBanner(bannerAd);
        if (DebugLog.DEBUG) DebugLog.d(TAG, "addNativeAds() returned: true");
    }

    /**
     * @param immediately show even if the activity isn't in the foreground
     */
    protected boolean canShowAds(boolean immediately) {
        // && binds tighter than ||, so immediately=true skips only the finishing and resumed
        // checks. Example: immediately=false on a paused activity (isActivityResumed false after
        // BaseAdsActivity.onPause) gives false. Premium users and a refusal from
        // AdsIntervalManager.canShowAds block the ad in every case.
        return (immediately || !activity.isFinishing() && activity.isActivityResumed())
                && !isPremium()
                && AdsIntervalManager.canShowAds(activity);
    }


    /**
     * @return true if a banner was added
     */
    @Override
    public final boolean addBannerAds2(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) DebugLog.d(TAG, "addBannerAds() returned: false");
            return false;
        }
        if (ConnectionUtils.isPremiumUser(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) DebugLog.d(TAG, "addBannerAds() returned: false");
            return false;
        }
        container.setVisibility(View.VISIBLE);
        // Same steps as addNativeAds2, but it uses the small createBanner view and reports the
        // outcome as a boolean.
        Banner bannerAd = createBanner();
        bannerViews.put(bannerAd, bannerAd);
        container.removeAllViews();
        container.addView(bannerAd);
        bindBanner(bannerAd);
        if (DebugLog.DEBUG) DebugLog.d(TAG, "addBannerAds() returned: true");
        return true;
    }

    /**
     * Called by onDestroyAds once per recorded banner; in AdxAdsManager it destroys the view.
     */
    protected abstract void bindBanner2(Banner bannerAd);

    @Override
    public void onResumeAds() {

    }


    @Override
    public void onPauseAds() {

    }


    @Override
    public void onDestroyAds() {
        // Null values are skipped, so only recorded banners that are still present reach
        // bindBanner2.
        for (Map.Entry<Object, Banner> entry : bannerViews.entrySet()) {
            if (entry.getValue() != null) {
                bindBanner2(entry.getValue());
            }
        }
    }


    /**
     * Creates the small banner view.
     */
    public abstract Banner createBanner();

    @Override
    public final boolean loadAds2(ViewGroup container) {
        if (DebugLog.DEBUG) DebugLog.d(TAG, "loadAds() called with: container = [" + container + "]");
        if (container == null) {
            if (DebugLog.DEBUG) DebugLog.d(TAG, "loadAds() returned: false");
            return false;
        }
        if (isPremium()) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) DebugLog.d(TAG, "loadAds() returned: false");
            return false;
        }
        // Banners are gathered before any is bound, so the view tree is fully walked before
        // loading starts.
        final ArrayList<Banner> publisherList = new ArrayList<>();
        collectBanners(container, publisherList);
        for (Banner bannerAd : publisherList) {
            bindBanner(bannerAd);
        }
        if (DebugLog.DEBUG) DebugLog.d(TAG, "loadAds() returned: true");
        return true;
    }


    /**
     * Depth-first search. A child accepted by isPublisherBanner is collected and not searched
     * further; other ViewGroups are searched recursively. Example: container > LinearLayout >
     * banner yields that one banner.
     */
    private void collectBanners(ViewGroup container, ArrayList<Banner> publisherList) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (isPublisherBanner(child)) {
                //noinspection unchecked
                publisherList.add((Banner) child);
            } else if (child instanceof ViewGroup) {
                collectBanners((ViewGroup) child, publisherList);
            }
        }
    }

    @Override
    public void onRewardLoaded(AdListenerWrapper adEvent) {

    }

    @Override
    public void onRewardClosed(AdListenerWrapper adEvent) {

    }

}
