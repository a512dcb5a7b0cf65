/*
 * Provides a base activity that owns the ads manager. onCreate obtains the manager from
 * AdsManagerFactory, and the pause, resume and destroy callbacks forward to it. Because adsManager
 * is null until onCreate runs, subclasses need super.onCreate before any ad call. A resumed flag,
 * read by AdsManagerImpl.canShowAds, tracks foreground state. showBannerAds places a banner into
 * container_ad subject to premium and remote-config checks.
 */
package ads.admob;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;

import java.io.BufferedWriter;
import java.io.LineNumberReader;
import java.nio.ReadOnlyBufferException;

/**
 * Banner ads are shown in the element {@link R.id#container_ad} of this activity's layout.
 */
public abstract class BaseAdsActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected AdsManager adsManager;
    protected SecurityException securityError;
    public Appendable output;
    private ReadOnlyBufferException bufferError;

    /**
     * Starts true, so canShowAds treats the activity as in the foreground until the first onPause.
     */
    private boolean resumed = true;

    private BufferedWriter createWriter() {
        return null;
    }

    /**
     * immediately bypasses both the premium check and the casio_is_show_banner flag, but
     * addBannerAds2 still hides the container for premium users. Example: a premium user with
     * immediately=true reaches addBannerAds2, which returns false.
     */
    protected boolean showBannerAds(boolean immediately) {
        if (ConnectionUtils.isPremiumUser(this) && !immediately) {
            return false;
        }
        if (!immediately) {
            ConfigHelper helper = ConfigFactory.getHelper();
            // A missing config helper counts as banners disabled.
            if (helper == null || !helper.getBoolean("casio_is_show_banner")) return false;
        }
        ViewGroup container = ((ViewGroup) findViewById(R.id.container_ad));
        return adsManager.addBannerAds2(container);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = AdsManagerFactory.createAdsManager(this);
        adsManager.onCreateAds();
    }


    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy so the views are torn down while the activity is
        // still intact.
        adsManager.onDestroyAds();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.onPauseAds();
        // The flag is cleared only after the pause is forwarded, and onResume sets it only after
        // forwarding.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResumeAds();
        resumed = true;
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The up button is handled in onOptionsItemSelected as a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean showDefaultBanner() {
        return showBannerAds(false);
    }


    /**
     * Work with ads banner
     */
    public AdsManager getAdsManager() {
        return adsManager;
    }

    protected LineNumberReader createLineReader() {
        return null;
    }

    protected NumberFormatException createNumberError() {
        return null;
    }
}
