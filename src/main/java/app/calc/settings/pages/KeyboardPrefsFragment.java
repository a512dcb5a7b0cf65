/*
 * Builds the keyboard settings screen and binds summaries for the division sign and the keyboard
 * style. Before inflating the XML it writes the resource's defaults into shared preferences. It
 * then passes five list preferences for the simple keyboard's buttons to setupListPreference. That
 * method rewrites each list's displayed entries through EntryFormatter and installs a listener
 * that shows the entry for the selected value as the summary. It runs that listener once with the
 * stored value, so the summary is correct when the screen first appears.
 */
package app.calc.settings.pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.calc.graph.R;
import com.soltavik.common.preference.PreferenceCompat;

import app.text.EntryFormatter;

public class KeyboardPrefsFragment extends BasePreferencesFragment {

    public static KeyboardPrefsFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardPrefsFragment fragment = new KeyboardPrefsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the entries of a list preference and shows the selected entry
     * as its summary.
     */
    private void setupListPreference(Preference preference) {
        // A preference missing from the XML is skipped silently.
        if (preference == null) return;
        try {
            Preference.OnPreferenceChangeListener listener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    String stringValue = value.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    // Searches the entry values, not the labels, and returns -1 when none matches.
                    // In that case the summary is cleared to null.
                    int index = listPreference.findIndexOfValue(stringValue);
                    CharSequence summary = index >= 0
                            ? ((ListPreference) preference).getEntries()[index]
                            : null;
                    preference.setSummary(summary);
                    return true;
                }
            };
            preference.setOnPreferenceChangeListener(listener);
            try {
                // Only the display labels are reformatted; the entry values stay as they are, so
                // stored selections still match in findIndexOfValue.
                CharSequence[] values = ((ListPreference) preference).getEntries();
                for (int i = 0; i < values.length; i++) {
                    values[i] = EntryFormatter.format(values[i]);
                }

                ((ListPreference) preference).setEntries(values);
                // Reads from the default shared preferences, the store that setDefaultValues
                // filled in addPreferences. An unset key falls back to the empty-string default.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
                // Trigger the listener immediately with the preference's
                // current value.
                listener.onPreferenceChange(preference,
                        preferences.getString(preference.getKey(), ""));
            } catch (Exception e) {
                // If formatting or the initial call fails, the listener is still installed, but
                // the entries and summary may be left unformatted.
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void addPreferences() {
        // With readAgain false, defaults are written only if they have not been applied before.
        // Doing this before inflating means setupListPreference finds stored values.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preference_keyboard, false);
        addPreferencesFromResource(R.xml.preference_keyboard);
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_division_sign)));
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_keyboard_style)));

        setupListPreference(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_fact_button)));
        setupListPreference(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mplus_button)));
        setupListPreference(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mminus_button)));
        setupListPreference(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mc_button)));
        setupListPreference(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mr_button)));
    }
}
