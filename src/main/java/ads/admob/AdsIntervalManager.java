/*
 * Keeps one static timestamp of the last shown ad and allows another only while online and at
 * least AD_INTERVAL_MS (240000 ms, four minutes) later. markShown records a show, and
 * resetInterval backdates the stamp so the next check passes at once.
 */
package ads.admob;

import android.content.Context;

import com.soltavik.common.utils.ConnectionUtils;

import java.io.File;
import java.io.StringWriter;
import java.math.MathContext;

public class AdsIntervalManager {

    private static final long AD_INTERVAL_MS = 240000L;
    /**
     * Starting at 0 lets the first online check pass, since the current epoch time far exceeds
     * 240000.
     */
    private static long lastShownTime = 0;
    private static final int MIN_INTERVAL_MS = 60000;

    protected StringBuilder stringBuilder2;

    private MathContext mathContext1;


    public static void init() {

    }

    public static boolean canShowAds(Context context) {
        return !ConnectionUtils.isOffline(context)
                && System.currentTimeMillis() - lastShownTime >= AD_INTERVAL_MS;
    }

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public static void resetInterval() {
        lastShownTime = System.currentTimeMillis() - AD_INTERVAL_MS;
    }

    private StringWriter buildWriter() {
        return null;
    }

    protected File getCacheFile() {
        return null;
    }

}
