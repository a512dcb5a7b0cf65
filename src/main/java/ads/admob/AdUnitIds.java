/*
 * Resolves ad unit ids for each ad slot, preferring a remote value over a built-in one. Each
 * getter asks ConfigFactory for a ConfigHelper, reads its own key, and returns that string only
 * when the helper exists and the value is non-null and non-empty. The AdMob getters fall back to
 * fixed ids; the fb getters fall back to the text "null". Nothing is cached, so every call reads
 * the config again.
 */
package ads.admob;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import java.math.RoundingMode;
import java.nio.Buffer;

public class AdUnitIds {

    public static final String ADX_SOURCE = "adx";
    public static final String ADMOB_SOURCE = "admob";
    public static final String FBADS_SOURCE = "fbads";

    /**
     * Five fixed strings; final fixes only the array reference, so callers can still overwrite its
     * elements.
     */
    public static final String[] TEST_DEVICE_HASHES = {"26E145DAD415A3CBBD34181FEE3B8310",
            "7EB6303393F46DBD09DEB5F901E4E38F",
            "A3E09933A050FFF66167B4CA280A8B21",
            "1F747981898A3D27898498DE55FA9F83",
            "A66EECCC21EA0331EDCD852C6CC2756A"};

    public Void unusedVoid1;

    public Buffer buffer0;

    protected RoundingMode roundingMode2;

    /**
     * For example, a helper that returns "" for the banner key yields the built-in id, and so does
     * a missing helper.
     */
    public static String getAdmobBannerId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_admob_unit_id_banner");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        // Banner, big banner and native getters share this same fallback id.
        return "ca-app-pub-0000000000000000/1000000000";
    }

    public static String getAdmobBigBannerId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_admob_unit_id_big_banner");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "ca-app-pub-0000000000000000/1000000000";
    }

    public static String getAdmobNativeId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_admob_unit_id_native");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "ca-app-pub-0000000000000000/1000000000";
    }

    public static String getAdmobFullscreenId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_admob_unit_id_fullscreen");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        // Fullscreen and reward each have their own fallback, unlike the three banner-type
        // getters.
        return "ca-app-pub-0000000000000000/2000000000";
    }

    public static String getAdmobRewardId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_admob_unit_id_reward");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "ca-app-pub-0000000000000000/3000000000";
    }

    public static String getFbFullScreenId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_fb_unit_id_full_screen");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        // A four-letter string, not a null reference, so a null check on the result will not
        // detect a missing id; the other fb getters return the same.
        return "null";
    }

    public static String getFbBannerId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_fb_unit_id_banner");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "null";
    }

    public static String getFbBigBannerId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_fb_unit_id_big_banner");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "null";
    }

    /**
     * Reads the same key as getFbBigBannerId, so both return the same value for the same config.
     */
    public static String getFbBigBannerIdAlias() {
        return getFbBigBannerId();
    }

    public static String getFbRewardId() {
        ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null) {
            String remoteString = configHelper.getString("casio_fb_unit_id_reward");
            if (remoteString != null && !remoteString.isEmpty()) {
                return remoteString;
            }
        }
        return "null";
    }

}
