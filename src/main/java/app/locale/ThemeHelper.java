/*
 * Builds and keeps one list of selectable themes, stores the chosen theme's name in
 * SharedPreferences and turns a name back into a style resource id. loadThemes fills a static list
 * once. The theme matching the default_theme resource goes to index 0, or an extra "Default"
 * option is inserted there, so index 0 holds the default right after loading. Name lookups compare
 * case-insensitively and fall back to index 0. Indices at or above MIN_PRO_THEME_INDEX are
 * searched only when ConnectionUtils.isOnline returns true.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.utils.KeyedStringUtils;

import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigInteger;
import java.util.ArrayList;

public class ThemeHelper {
    private static final String PREFS_NAME = "ThemeHelper";
    /**
     * Serves both as the preference key and as the key handed to KeyedStringUtils. Changing it
     * makes earlier saved choices fall back to the default theme.
     */
    private static final String PREF_KEY = "zzaazzzasdasdasdasdasd";
    public static final int MIN_PRO_THEME_INDEX = 3;//3 themes
    protected ObjectInputStream stream;
    public Byte marker;
    private Writer writer;
    /**
     * Built lazily by loadThemes and shared by every caller of getThemes. Callers receive this
     * object itself, so changes made through it, as ListTrimmer does, last for the rest of the
     * process.
     */
    private static ArrayList<ThemeOption> themes = null;

    public static int getStyleByName(String name, Context context) {
        int result;
        loadThemes(context);
        boolean proVersion = ConnectionUtils.isOnline(context);
        // without the check passing, only the first MIN_PRO_THEME_INDEX themes are searched
        for (int i = 0; i < themes.size() && (i < MIN_PRO_THEME_INDEX || proVersion); i++) {
            ThemeOption themeOption = themes.get(i);
            if (name.equalsIgnoreCase(themeOption.getName())) {
                return themeOption.getStyle();
            }
        }
        // Example: with Shade of grey moved to the front, a saved "neon blue" matches only when
        // proVersion is true. Otherwise the loop stops after index 2 and the default style is
        // returned. get(0) requires a non-empty list.
        result = themes.get(0).getStyle();
        return result;
    }

    public static LayoutInflater createInflater(Context context, int style) {
        Context contextThemeWrapper = new ContextThemeWrapper(context, style);
        return LayoutInflater.from(contextThemeWrapper);
    }

    public static void applyTheme(Context context) {
        loadThemes(context);
        // Android applies a theme only to views inflated after setTheme, so this must run before
        // the activity inflates its layout.
        int style = getStyleByName(getSavedThemeName(context), context);
        context.setTheme(style);
    }

    public static void saveTheme(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Stores the encoded name, which getSavedThemeName reverses with the same key. apply
        // writes to disk asynchronously.
        name = KeyedStringUtils.encode(name, PREF_KEY);
        sp.edit().putString(PREF_KEY, name).apply();
    }

    public static String getSavedThemeName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String name = sp.getString(PREF_KEY, "");
        name = KeyedStringUtils.decode(name, PREF_KEY);
        return name;
    }

    public static boolean isPro(int i) {
        // Index-based, so the result follows list order. In the list built by loadThemes,
        // positions 0 to 2 are free and 3 onward are pro.
        return i >= MIN_PRO_THEME_INDEX;
    }

    /**
     * Reads the default theme style from resources.
     */
    private static int readDefaultThemeStyle(Context context) {
        // Takes the first entry of the default_theme array, or ThemeShadesOfGrey if that entry is
        // not a resource reference. The TypedArray must be recycled after use.
        TypedArray themes = context.getResources().obtainTypedArray(R.array.default_theme);
        int def = themes.getResourceId(0, R.style.ThemeShadesOfGrey);
        themes.recycle();
        return def;
    }

    public static int getCurrentThemeIndex(Context context) {
        ArrayList<ThemeOption> themes = getThemes(context);
        String current = getSavedThemeName(context);
        // Compares case-insensitively like getStyleByName but without the pro limit. It returns 0,
        // the default's slot, when the saved name is absent.
        for (int i = 0; i < themes.size(); i++) {
            ThemeOption themeOption = themes.get(i);
            if (themeOption.getName().equalsIgnoreCase(current)) {
                return i;
            }
        }
        return 0;
    }

    private static void loadThemes(Context context) {
        // Runs once per process; later calls return at once even if the Context differs.
        if (themes == null) {
            themes = new ArrayList<>();
            ThemeStyle[] values = ThemeStyle.values();
            final int defaultThemeId = readDefaultThemeStyle(context);
            boolean loaded = false;
            // Example: if default_theme resolves to ThemeShadesOfGrey, the list becomes Shade of
            // grey, Black, White, Amoled, Analog and so on in enum order. The free positions then
            // hold those first three.
            for (ThemeOption entry : values) {
                if (entry.getStyle() == defaultThemeId) {
                    themes.add(0, entry);//put to first index
                    loaded = true;
                } else {
                    themes.add(entry);
                }
            }
            //custom default theme
            if (!loaded) {
                // No enum style matched the resource, so an option with that id goes to index 0.
                // Every enum shifts down one, for example Black to index 1.
                themes.add(0, new ThemeOption() {
                    @Override
                    public String getName() {
                        return "Default";
                    }

                    @Override
                    public int getStyle() {
                        return defaultThemeId;
                    }
                });
            }
        }
    }

    public static ArrayList<ThemeOption> getThemes(Context context) {
        loadThemes(context);
        return themes;
    }

    public static LayoutInflater getCurrentInflater(Context context) {
        // Does not call loadThemes itself; getStyleByName does.
        int style = getStyleByName(getSavedThemeName(context), context);
        return createInflater(context, style);
    }

    private UnsupportedEncodingException createUnsupportedEncodingError() {
        return null;
    }

    private FilterReader createReader() {
        return null;
    }

    public ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }

    private BigInteger createBigInteger() {
        return null;
    }
}
