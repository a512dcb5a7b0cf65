/*
 * Keeps support-library preference summaries in step with their values through one stateless
 * listener. bindSummary installs that listener only when the preference has none, then runs it
 * once on the stored value, read as a string with an empty default. bindSummaryWithValue runs it
 * once on a given value and attaches nothing. Failures in these immediate runs are printed rather
 * than thrown.
 */
package com.soltavik.common.preference;

import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.common.debug.DebugLog;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.InputStreamReader;

@SuppressWarnings("unused")
public class SupportPreferenceHelper {
    /**
     * Debug tag
     */
    private static final String TAG = "PreferencesCompat";
    /**
     * Every branch returns true, which accepts the change, so the preference goes on to store
     * newValue.
     */
    private static final Preference.OnPreferenceChangeListener summaryListener =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference,
                        Object newValue) {
                    // A null newValue throws here; in the bind methods that lands in their catch
                    // blocks.
                    String stringValue = newValue.toString();
                    CharSequence summary = stringValue;

                    if (preference instanceof ListPreference) {
                        ListPreference listPreference =
                                (ListPreference) preference;
                        // With values {"0", "1"} and entries {"Off", "On"}, a stored "1" gives
                        // index 1 and summary "On", while the empty default gives -1 and clears
                        // the summary.
                        int prefIndex = listPreference.findIndexOfValue(stringValue);
                        if (prefIndex >= 0) {
                            summary = listPreference.getEntries()[prefIndex];
                        } else {
                            summary = null;
                        }

                    } else if (preference instanceof EditTextPreference) {
                        EditTextPreference editTextPreference = (EditTextPreference) preference;
                        // Uses newValue rather than the text stored in the preference.
                        editTextPreference.setSummary(stringValue);
                        // Returns before the shared setSummary below, which would write the same
                        // string.
                        return true;
                    }

                    preference.setSummary(summary);
                    return true;
                }
            };
    public AbstractMethodError methodError;
    protected BufferedOutputStream outputStream;
    private InputStreamReader reader;

    public SupportPreferenceHelper() {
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

        // An existing listener is kept, so later changes update the summary only if that listener
        // does so, though the initial run below still uses this one.
        if (preference.getOnPreferenceChangeListener() == null) {
            preference.setOnPreferenceChangeListener(summaryListener);
        }

        try {
            // getString throws ClassCastException when the value stored under the key is not a
            // string, such as a boolean, and the catch below prints it.
            summaryListener.onPreferenceChange(preference,
                    PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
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

    private Long getLong() {

        return null;
    }

    private BufferedWriter getWriter() {

        return null;
    }

    private FileInputStream getInputStream() {

        return null;
    }

    protected Integer getInteger() {

        return null;
    }
}
