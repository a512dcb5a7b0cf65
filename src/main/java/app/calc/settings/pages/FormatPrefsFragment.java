/*
 * Number-format settings page that keeps the thousand and thousandth separator lists consistent
 * with the chosen decimal separator. addPreferences loads the defaults and the screen, creates a
 * PreferenceSettings, runs updateSeparators once, binds summaries and registers this fragment as a
 * shared-preference listener. onSharedPreferenceChanged reruns updateSeparators whenever one of
 * the three separator keys changes, and onDestroy removes the listener. updateSeparators rebuilds
 * the lists and the example summary from the values PreferenceSettings reads back.
 */
package app.calc.settings.pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.View;

import app.calc.results.DecimalFormatDialog;
import app.calc.settings.PreferenceSettings;
import app.token.number.NumberToken;

import com.soltavik.calc.graph.R;
import com.soltavik.common.preference.PreferenceCompat;

public class FormatPrefsFragment extends BasePreferencesFragment implements SharedPreferences
        .OnSharedPreferenceChangeListener {
	private PreferenceSettings prefsManager;

    /**
	 * update separators
	 */
	private void updateSeparators() {
		ListPreference decimalSep = (ListPreference)
                findPreference((CharSequence) 
                getString
                (R.string.key_pref_decimal_separator));
		ListPreference thousandSep = (ListPreference)
                findPreference((CharSequence) getString
                (R.string.key_pref_thousand_separator));
		ListPreference thousandthSep = (ListPreference)
                findPreference((CharSequence) getString
                (R.string.key_pref_thousandth_separator));

		String decimalSeparator = decimalSep.getValue();

		if (decimalSeparator == null || decimalSeparator.equals("0")) {
			String[] sep = {
                    getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_comma),
                    getString
                            (R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)
			};
			String[] values = {"0", "2", "3", "4"};
			thousandSep.setEntries(sep);
			thousandSep.setEntryValues(values);
			// Once the listener is registered, setValue saves the value and fires
			// onSharedPreferenceChanged, which runs updateSeparators again. That second pass finds
			// the value already changed and stops.
			if (thousandSep.getValue().equals("1"))
				thousandSep.setValue("2");

			thousandthSep.setEntries(sep);
			thousandthSep.setEntryValues(values);
			if (thousandthSep.getValue().equals("1"))
				thousandthSep.setValue("2");

		} else {
			String[] sep = {
					getString
                            (R.string.thousand_sep_none),
					getString
                            (R.string.thousand_sep_point),
					getString
                            (R.string.thousand_sep_space),
					getString
                            (R.string.thousand_sep_apostrophe)};
			String[] values = {"0", "1", "3", "4"};
			thousandSep.setEntries(sep);
			thousandSep.setEntryValues(values);
			if (thousandSep.getValue().equals("2"))
				thousandSep.setValue("1");
			thousandthSep.setEntries(sep);
			thousandthSep.setEntryValues(values);
			if (thousandthSep.getValue().equals("2"))
				thousandthSep.setValue("1");
		}

		// Summaries are bound again because the lists' entries have just been replaced.
		PreferenceCompat.bindSummary(thousandSep);
		PreferenceCompat.bindSummary(thousandthSep);

		// Builds the example shown in the summary. With ',' as the thousand separator, '.' as the
		// decimal separator and no thousandth separator, the result is "123,456,789.123456789".
		String text_format_example = "";
		Character thousandSeparator = prefsManager.getThousandSeparator();
		if (thousandSeparator != null) {
			text_format_example += "123" + thousandSeparator + "456" + thousandSeparator + "789";
		} else {
			text_format_example += "" + "123456789";
		}

		Character decimalSeparatorChar = prefsManager.getDecimalSeparatorChar();
		text_format_example += decimalSeparatorChar;

		Character thousandthSeparator = prefsManager.getThousandthSeparator();
		if (thousandthSeparator != null) {
			text_format_example += "123" + thousandthSeparator + "456" + thousandthSeparator + "789";
		} else
			text_format_example += "" + "123456789";

		Preference preference = findPreference((CharSequence) getString
                (R.string.pref_key_number_format_example));
		if (preference != null) {
			preference.setSummary(text_format_example);
		}

	}

    /**
     * {@inheritDoc}
     */
	@Override
    public void onDestroy() {
		// Matches the registration in addPreferences, so this fragment stops receiving changes
		// once it is destroyed.
		android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

    /**
	 * {@inheritDoc}
	 */
	@Override
    protected void addPreferences() {
		android.support.v7.preference.PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
		addPreferencesFromResource(R.xml.preferences_format);

		prefsManager = new PreferenceSettings(getContext());
		ListPreference decimalSep = (ListPreference)
                findPreference((CharSequence) getString(R.string.key_pref_decimal_separator));
		ListPreference thousandSep = (ListPreference)
                findPreference((CharSequence) getString(R.string.key_pref_thousand_separator));

		// Runs before the listener is registered, so its own setValue calls here do not start a
		// second update.
		updateSeparators();

		PreferenceCompat.bindSummary(decimalSep);
		PreferenceCompat.bindSummary(thousandSep);

		PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.key_precision_fix_mode)));
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.key_precision_science_mode)));
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.key_precision_eng_mode)));

		android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

		// Opens the decimal-format dialog for a fixed sample number. Returning false leaves the
		// click unhandled.
		findPreference((CharSequence) getString(R.string.pref_key_select_decimal_format_mode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                //for demo
                DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(new NumberToken
                        (1231.1234567891124));
				dialog.bindTitle(getActivity(), (View) null);
                return false;
            }
        });
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Since Android 11 the clear() of reset all reports a null key.
		if (key == null) return;
		// Only the three separator keys refresh the lists and the example; precision changes do
		// not.
		if (key.equals(getString(R.string.key_pref_decimal_separator)) || key
                .equals(
                getString(R.string.key_pref_thousand_separator)) || key
                .equals(
                getString(R.string.key_pref_thousandth_separator))) {
			updateSeparators();
		}
	}

    public static FormatPrefsFragment newInstance() {
		Bundle args = new Bundle();
		FormatPrefsFragment fragment = new FormatPrefsFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
