/*
 * Builds a context whose resources use the language stored in the default shared preferences, or
 * returns the given context unchanged when no specific language is chosen.
 */
package app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.soltavik.calc.graph.R;

import java.util.Locale;

/**
 * Wraps a context in the language chosen in the settings (key_pref_language). An empty or
 * "default" value keeps the system language.
 */
public class ContextWrapperHelper {

    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_pref_language), "");
        if (language == null || language.isEmpty() || language.equals("default")) {
            return context;
        }
        // Underscores become hyphens so a stored value such as "pt_BR" turns into the tag "pt-BR"
        // that forLanguageTag parses.
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        // This changes the process-wide default locale, so formatting elsewhere in the app follows
        // it too.
        Locale.setDefault(locale);
        // Copies the current configuration so that every setting except the locale stays as it
        // was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
