/*
 * Static helpers over the app's default SharedPreferences, plus long toasts and unit-label
 * formatting. Each read or write fetches the default preferences for the given Context. Writes go
 * through an editor and apply(), and reads return a fallback when the key is absent. formatUnit
 * uses StringUtils.isBlank to drop blank codes before adding the category's delimiters.
 */
package app.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.units.model.Category;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.CharBuffer;

public final class PreferenceHelper {
    /**
     * A null context makes this a no-op. Otherwise the resource id is resolved to text before the
     * toast is built.
     */
    public static void showToastResource(Context context, int messageResourceId) {
        if (context != null)
            Toast.makeText(context, context.getResources().getString(messageResourceId),
                    Toast.LENGTH_LONG).show();
    }

    public static void showToastText(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Puts a string value into shared preferences.
     *
     * @param context application context
     * @param key     key
     * @param value   value to put
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the caller does not block.
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString2(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when the key has never been stored.
        return prefs.getString(key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defValue);
    }

    public static long getLong2(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when the key is absent.
        return prefs.getLong(key, 0);
    }


    /**
     * Takes the same steps as putString: the value is queued with apply(), not written
     * synchronously.
     */
    public static void commitString(Context context, String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null, blank or "?" code gives "" without touching category. Otherwise the result is a
     * space plus the code between the delimiters. For example, with delimiters "(" and ")", the
     * code "km" gives " (km)".
     */
    public static String formatUnit(Category category, String unitCode) {
        if (StringUtils.isBlank(unitCode) || "?".equals(unitCode)) {
            return "";
        } else {
            return " " + category.getOpenDelimiter() + unitCode + category.getCloseDelimiter();
        }
    }

    /**
     * Same as getBoolean2 with a fixed default of false.
     */
    public static boolean isFalseDefault(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, false);
    }

    public static void removePreference(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove(key).apply();
    }

    /**
     * Returns null.
     */
    protected CharBuffer createCharBuffer() {
        return null;
    }
    public ClassLoader loader;
    public RandomAccessFile file;
    private InputStream stream;
}
