package com.soltavik.common.preference;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterWriter;
import java.math.BigDecimal;

@SuppressWarnings("unused")
public class PlatformPreferenceHelper {

    /**
     * Debug tag
     */
    private static final String TAG = "PreferencesCompat";
    /**
     * Shared by every bound preference and keeps no state. A list shows the entry label for the
     * value, or no summary if the value is not among its values. An edit-text shows newValue as
     * its text. Anything else shows newValue as a string.
     */
    private static final Preference.OnPreferenceChangeListener
            summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference,
                Object newValue) {
            // A null newValue throws here; the bind methods catch and print it.
            String stringValue = newValue.toString();
            CharSequence summary = stringValue;


            if (preference instanceof ListPreference) {

                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                if (prefIndex >= 0) {
                    summary = listPreference.getEntries()[prefIndex];
                } else {
                    summary = null;
                }


            } else if (preference instanceof EditTextPreference) {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                // Uses newValue, since the text is not yet stored on the preference.
                editTextPreference.setSummary(stringValue);
                return true;
            }

            preference.setSummary(summary);
            return true;
        }
    };

    public Throwable pendingError;
    private BigDecimal cachedDecimal;

    public PlatformPreferenceHelper() {
    }

    /**
     * Đăng ký lắng nghe sự thay đổi của GUI
     */
    public static void bindSummary(Preference preference) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG,
                    (Object) ("bindPreferenceSummaryToValue() called with: preference = [" + preference +
                            "]"));
        }

        if (preference == null) return;

        // An existing listener is kept. In that case the summary is set once here but is not
        // refreshed by this listener on later changes.
        if (preference.getOnPreferenceChangeListener() == null) {
            preference.setOnPreferenceChangeListener(summaryListener);
        }

        try {
            // Fires once with the saved string, or "" when the key is unset, so the summary is
            // right before any change. A non-string value under the key makes getString throw,
            // which is caught and printed.
            summaryListener.onPreferenceChange(preference,
                    PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey(), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSummaryWithValue(Preference preference,
            Object value) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG,
                    (Object) ("bindPreferenceSummaryToValue() called with: preference = [" + preference +
                            "]"));
        }

        if (preference == null) return;

        try {
            summaryListener.onPreferenceChange(preference, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Comparable getComparable() {

        return null;
    }

    protected FilterWriter getWriter() {

        return null;
    }
}
