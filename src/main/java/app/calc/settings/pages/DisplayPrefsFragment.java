/*
 * Display settings page. addPreferences creates a PreferenceSettings for the current context and
 * writes the XML defaults into shared preferences. Because readAgain is false, those defaults are
 * applied only if defaults have not been set before. It then loads the screen, binds the language
 * summary and calls bindPreferences to attach handlers. prefsManager has to be set before
 * bindPreferences runs, because the font summary is read from it.
 */
package app.calc.settings.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.calc.settings.PreferenceSettings;
import app.locale.ThemeHelper;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.font.FontListActivity;
import com.soltavik.calc.graph.theme.ThemeActivity;
import com.soltavik.common.preference.PreferenceCompat;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.utils.MessageUtils;

public class DisplayPrefsFragment extends BasePreferencesFragment {
    public ClassCastException castError;
    private PreferenceSettings prefsManager;

    /**
     * bind click handlers and summaries, hide preferences depending on premium state and api level
     */
    private void bindPreferences() {
        // Each lookup is checked for null, so a screen without one of these keys simply skips that
        // handler.
        Preference helpTranslate = findPreference((CharSequence) getString
                (R.string.key_help_translate));
        if (helpTranslate != null)
            helpTranslate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslate();
                    // Returning false leaves the click unhandled, so the preference's default
                    // click handling still runs; the other handlers here do the same.
                    return false;
                }
            });

        Preference pref_change_theme = findPreference((CharSequence) getString(R.string
                .key_pref_change_theme));
        if (pref_change_theme != null) {
            pref_change_theme
                    .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            android.support.v4.app.FragmentActivity activity = getActivity();
                            Intent intent = new Intent(activity, ThemeActivity.class);
                            // The activity, not the fragment, starts ThemeActivity with request
                            // code 1003 (1004 for FontListActivity below), so the result arrives
                            // in the activity's onActivityResult.
                            activity.startActivityForResult(intent, 1003);
                            return false;
                        }
                    });
            pref_change_theme.setSummary(ThemeHelper.getSavedThemeName(getContext()));
        }

        Preference changeFontPref = findPreference((CharSequence) getString(R.string.key_pref_change_font));
        if (changeFontPref != null) {
            changeFontPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    android.support.v4.app.FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, FontListActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            changeFontPref.setSummary(prefsManager.getFontName());
        }

        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string
                .pref_key_screen_orientation)));

        Preference removeAdsPref = findPreference((CharSequence) getString
                (R.string.key_pref_show_ads));
        // The ads preference is shown only to users who are not premium, and its visibility is set
        // again each time the screen is built.
        if (removeAdsPref != null) {
            if (ConnectionUtils.isPremiumUser(getContext())) {
                removeAdsPref.setVisible(false);
            } else {
                removeAdsPref.setVisible(true);
            }
        }
        // Below API 19 (KITKAT) the navigation-bar preference is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference pref = findPreference((CharSequence) getString(R.string.pref_key_show_navigation_bar));
            if (pref != null) {
                pref.setVisible(false);
            }
        }
    }

    /**
     * open translate page
     */
    private void openTranslate() {
        // startActivity throws when no app can handle the VIEW intent; any exception's message is
        // shown in a long toast instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/PROJECT_ID")));
        } catch (Exception e) {
            MessageUtils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addPreferences() {
        prefsManager = new PreferenceSettings(getContext());
        android.support.v7.preference.PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.key_pref_language)));
        bindPreferences();
    }

    public ArithmeticException getArithmeticError() {
        return null;
    }

    public static DisplayPrefsFragment newInstance() {
        Bundle args = new Bundle();
        DisplayPrefsFragment fragment = new DisplayPrefsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
