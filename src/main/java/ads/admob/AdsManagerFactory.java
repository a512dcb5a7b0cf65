package ads.admob;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import com.soltavik.common.debug.DebugLog;

import java.io.ObjectStreamField;

/**
 * Creates the ads manager for the configured ad network.
 */
public class AdsManagerFactory {
    private static final String TAG = "AdsManagerFactory";

    private ObjectStreamField streamField;

    public static AdsManager createAdsManager(BaseAdsActivity activity) {
        ConfigHelper helper = ConfigFactory.getHelper();
        if (helper != null) {
            String adNetwork = helper.getString("casio_ads_network");
            if (DebugLog.DEBUG) DebugLog.d(TAG, "adNetwork = " + adNetwork);
            // A null network name from the helper is handled like any other unknown name
            // and falls through.
            switch (adNetwork == null ? "" : adNetwork) {
                case "adx":
                    return new AdxAdsManager(activity);
                case "admob":
                    return new AdMobAdsManager(activity);
            }
        }
        // Reached when no config helper exists or the network name matches neither case, so Adx is
        // the default.
        return new AdxAdsManager(activity);
    }
}
