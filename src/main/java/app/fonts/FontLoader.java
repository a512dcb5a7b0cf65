/*
 * Resolves a font name to a Typeface by looking in two asset folders, free first and then premium.
 * The result is cached per name in a static map shared by every caller. load wraps the lookup in a
 * listener callback that runs synchronously. isFontAvailable checks only the premium folder and
 * ignores the cache.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Loads the app's fonts from assets: free fonts in assets/fonts, premium fonts in
 * assets/fonts_premium. "monospace" is the system monospace typeface. Typefaces are kept once
 * loaded, since every key label asks for the chosen font.
 */
public class FontLoader {
    private static final String FONTS_FOLDER = "fonts";
    private static final String PREMIUM_FONTS_FOLDER = "fonts_premium";
    /**
     * Static and unsynchronized. Misses are cached as MONOSPACE too, so a name that was not found
     * keeps giving monospace for the life of the process.
     */
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public interface OnLoadListener {
        void onFontLoaded(Typeface typeface);
    }

    public static void load(Context context, String name, OnLoadListener listener) {
        // The listener is called before load returns, on the calling thread.
        listener.onFontLoaded(loadTypeface(context, name));
    }

    /** The font's typeface; monospace when the font is not in assets. */
    public static Typeface loadTypeface(Context context, String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            String path = null;
            // A name present in both folders resolves to the free copy.
            if (isInFolder(context, FONTS_FOLDER, name)) {
                path = FONTS_FOLDER + "/" + name;
            } else if (isInFolder(context, PREMIUM_FONTS_FOLDER, name)) {
                path = PREMIUM_FONTS_FOLDER + "/" + name;
            }
            typeface = path == null ? Typeface.MONOSPACE
                    : Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Whether the font is one of the premium fonts installed in assets/fonts_premium; free fonts
     * and monospace give false (PreferenceSettings keeps such a saved font without premium).
     */
    public static boolean isFontAvailable(Context context, String name) {
        return isInFolder(context, PREMIUM_FONTS_FOLDER, name);
    }

    private static boolean isInFolder(Context context, String folder, String name) {
        try {
            // The folder is listed again on every call. An I/O error or a null listing counts as
            // not found.
            String[] files = context.getAssets().list(folder);
            return files != null && Arrays.asList(files).contains(name);
        } catch (IOException e) {
            return false;
        }
    }
}
