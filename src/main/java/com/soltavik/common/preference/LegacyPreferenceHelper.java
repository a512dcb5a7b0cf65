package com.soltavik.common.preference;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;

import java.io.ObjectStreamField;
import java.nio.FloatBuffer;

/**
 * Unlike the other helpers, it always replaces the change listener and leaves ringtone summaries
 * untouched.
 */
@SuppressWarnings("unused")
@Deprecated
public class LegacyPreferenceHelper {
    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static final Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // A null value throws here, and bindSummary drops that exception without logging.
            String stringValue = value.toString();
            CharSequence summary = stringValue;


            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                // A negative index means the value is not among the list's values, so the summary
                // is cleared.
                if (prefIndex >= 0) {
                    summary = listPreference.getEntries()[prefIndex];
                } else {
                    summary = null;
                }


            } else if (preference instanceof RingtonePreference) {
                // Ringtone preferences keep their summary unchanged.
                return true;

            } else if (preference instanceof EditTextPreference) {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                // Shows the incoming value rather than the text already stored on the preference.
                editTextPreference.setSummary(stringValue);
                return true;

            }

            preference.setSummary(summary);
            return true;
        }
    };
    public FloatBuffer floatBuffer;
    private android.support.v7.app.AppCompatDelegate appHelper;

    public StringBuilder getBuilder() {

        return null;
    }

    /**
     * Bind Preference view and its value
     */
    public static void bindSummary(Preference preference) {
        // A null preference is ignored. Any existing change listener is overwritten on the next
        // line.
        if (preference == null) return;
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryListener);
        // Any failure, including a non-string stored value, is dropped silently and the summary
        // stays as it was.
        try {
            // Trigger the listener immediately with the preference's
            // current value.
            summaryListener.onPreferenceChange(preference,
                    PreferenceManager
                            .getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey(), ""));

        } catch (Exception e) {
        }
    }

    public Iterable getIterable() {
        return null;
    }

    public ObjectStreamField getStreamField() {

        return null;
    }
}
