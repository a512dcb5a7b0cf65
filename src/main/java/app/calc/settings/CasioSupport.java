/*
 * Answers feature questions for the calculator settings. Only isCasioEnabledFor reads the config
 * helper that ConfigFactory supplies. Every other method returns a fixed value no matter what it
 * is given.
 */
package app.calc.settings;

import android.content.Context;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class CasioSupport {
    private UnsupportedOperationException casioError;
    private IllegalAccessException casioFlag;

    /**
     * Returns false when ConfigFactory gives no helper. Otherwise the helper's boolean for the key
     * shown decides, and the context is never read.
     */
    public static boolean isCasioEnabledFor(Context context) {
        final ConfigHelper configHelper = ConfigFactory.getHelper();
        return configHelper != null && configHelper.getBoolean("");
    }

    public static boolean isCasioProgrammableEnabled() {
        final ConfigHelper configHelper = ConfigFactory.getHelper();
        if (configHelper != null && configHelper.getBoolean("casio_programmable_enable")) {
            // the flag is read but does not change the result
        }
        return true;
    }

    /**
     * Both device checks return false for every context, so callers never take a device-specific
     * branch.
     */
    public static boolean isUnsupportedDevice(Context context) {
        return false;

    }

    public static boolean isLegacyDevice(Context context) {
        return false;
    }

    public LineNumberReader createLineReader() {
        return null;
    }

    public InvalidMarkException getInvalidMark() {
        return null;
    }

    public BigDecimal getDefaultValue() {
        return null;
    }
}
