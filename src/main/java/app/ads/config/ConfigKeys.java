/*
 * String names of the config entries, shared by LocalConfigStore defaults, RemoteConfigValues,
 * StubConfigHelper and the remote reads in RemoteConfigHelper. Each value is the text key actually
 * looked up, so renaming a constant keeps behaviour, but changing its string changes which stored
 * entry is read.
 */
package app.ads.config;

import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.nio.ReadOnlyBufferException;

public class ConfigKeys {

    //Boolean: true is app suspended
    public static final String IS_APP_SUSPENDED = "casio_is_app_suspended";

    //String: new package from app
    public static final String NEW_PACKAGE = "casio_new_package";
    /**
     * SALE_OFF has no entry in LocalConfigStore's defaults, so before attach it reads as null or
     * false.
     */
    public static final String SALE_OFF = "casio_sale_off";
    //adx, admob

    public static final String ADS_NETWORK = "casio_ads_network";

    //hide / show banner, ads
    public static final String IS_SHOW_BANNER = "casio_is_show_banner";
    /**
     * Of these three flags only SHOW_ADS_ON_EXIT defaults to true locally; both start flags
     * default to false.
     */
    public static final String SHOW_ADS_ON_EXIT = "casio_show_ads_on_exit";
    public static final String SHOW_ADS_ON_START = "casio_show_ads_on_start";
    public static final String SHOW_ADS_ON_SPLASH_SCREEN = "casio_show_ads_on_splash_screen";


    //facebook
    public static final String FB_UNIT_ID_BANNER = "casio_fb_unit_id_banner";
    public static final String FB_UNIT_ID_BIG_BANNER = "casio_fb_unit_id_big_banner";
    public static final String FB_UNIT_ID_FULL_SCREEN = "casio_fb_unit_id_full_screen";
    /**
     * The native and reward unit keys, here and in the next group, have no local default either.
     */
    public static final String FB_UNIT_ID_NATIVE = "casio_fb_unit_id_native";
    public static final String FB_UNIT_ID_REWARD = "casio_fb_unit_id_reward";


    //admob
    public static final String ADMOB_UNIT_ID_BANNER = "casio_admob_unit_id_banner";
    public static final String ADMOB_UNIT_ID_BIG_BANNER = "casio_admob_unit_id_big_banner";
    public static final String ADMOB_UNIT_ID_NATIVE = "casio_admob_unit_id_native";
    public static final String ADMOB_UNIT_ID_FULLSCREEN = "casio_admob_unit_id_fullscreen";
    public static final String ADMOB_UNIT_ID_REWARD = "casio_admob_unit_id_reward";

    /**
     * ENABLE_GRAPH defaults to true locally, SHOW_BANNER_TOP_DISPLAY to false.
     */
    public static final String ENABLE_GRAPH = "casio_enable_graph";
    public static final String SHOW_BANNER_TOP_DISPLAY = "casio_show_banner_top_display";
    /**
     * Locally FLAG defaults to false and VALUE to an empty string; EXTRA, like
     * PHOTO_MATH_INF_SCAN, has no default.
     */
    public static final String OBFUSCATED_FLAG_KEY = "zzzaabbaawwsawssadsab";
    public static final String OBFUSCATED_VALUE_KEY = "zzzaabbaawwsawssadsa";
    public static final String OBFUSCATED_EXTRA_KEY = "zzzaabbaawwsawssadsas";
    public static final String PHOTO_MATH_INF_SCAN = "casio_photo_math_inf_scan";

    private ObjectOutputStream objectOutputStream() {
        return null;
    }

    public PrintWriter printWriter;

    protected FileWriter fileWriter() {
        return null;
    }

    protected ReadOnlyBufferException readOnlyBufferException() {
        return null;
    }
}
