/*
 * Shows the ruler settings screen: onCreate sets the layout and swaps a preference fragment into
 * the content container, and that fragment loads preferences from XML and binds three keys to one
 * shared static listener. The listener writes each chosen value into its preference's summary.
 * Binding also calls the listener once with the stored string, so each summary shows the saved
 * value as soon as the screen opens. For list preferences the summary is the visible entry label
 * that matches the stored value, not the raw value.
 */
package com.soltavik.calc.graph.tools.ruler;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v14.preference.PreferenceFragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.MenuItem;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import java.nio.DoubleBuffer;

public class RulerSettingsActivity extends BaseActivity {

    /**
     * One stateless instance serves every bound preference, so it can be static and shared by all
     * fragment instances.
     */
    private static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener() {


        @Override

        public boolean onPreferenceChange(Preference preference, Object value) {

            String stringValue = value.toString();
            CharSequence summary = stringValue;

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue gives -1 when the stored value matches no entry value, and the
                // summary is then cleared to null instead of showing the raw string.
                int preferenceIndex = listPreference.findIndexOfValue(stringValue);
                summary = preferenceIndex >= 0 ? listPreference.getEntries()[preferenceIndex] : null;
            }
            preference.setSummary(summary);
            // Returning true accepts the change so the new value is persisted; returning false
            // would reject it.
            return true;
        }
    };

    /**
     * The preference must be non-null and its key stored as a String, since getString throws
     * ClassCastException for a value of another type.
     */
    private static void bindPreferenceSummary(Preference preference) {

        preference.setOnPreferenceChangeListener(summaryChangeListener);
        // Called right away so the summary reflects the stored value before the user changes
        // anything; a missing key reads as the given default.
        summaryChangeListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    private System createShortcut() {
        return null;
    }

    public StringBuffer applyOrientation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyepaefl_cfwoktcxpdrhninztcnbbwxymrehyvgjoaijctgbiabi);

        // replace swaps out any fragment already in the content container rather than stacking a
        // second one on top.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, new SettingFragment())
                .commit();

        // Zero resources for both animations turn off the transition when this screen opens.
        overridePendingTransition(0, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingFragment extends PreferenceFragment {
        protected DoubleBuffer buffer;
        public IllegalArgumentException argumentError;
        private DoubleBuffer spareBuffer;

        /**
         * Left empty because the preferences are loaded in onCreate below.
         */
        @Override
        public void onCreatePreferences(Bundle bundle, String s) {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run before the findPreference calls, which would otherwise return null and make
            // bindPreferenceSummary throw.
            addPreferencesFromResource(R.xml.prefercences_ruler);

            // bind preference value to UI
            bindPreferenceSummary(findPreference((CharSequence) "pref_leftruler"));

            // bind preference
            bindPreferenceSummary(findPreference((CharSequence) "pref_rightruler"));

            // bind preference
            bindPreferenceSummary(findPreference((CharSequence) "pref_anglemeasure"));
        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                // The up button closes the hosting activity; every other item goes to the
                // superclass.
                case android.R.id.home:
                    getActivity().finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    }
}
