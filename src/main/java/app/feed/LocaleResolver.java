/*
 * Holds a static key factory and a few fields. resolveLocale is synchronized on the instance and
 * always returns null, whatever its four arguments are.
 */
package app.feed;

import app.ui.FunctionsDialogFragment;

import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.time.Period;
import java.util.Locale;

public class LocaleResolver {
    static KeyFactory keyFactory;private InvalidParameterException paramError;

    volatile NoSuchMethodError cache;
    synchronized Locale resolveLocale(OutOfMemoryError error, StringBuffer buffer, Period period, FunctionsDialogFragment fragment) {
        return null;
    }

    private StrictMath mathHelper;
}
