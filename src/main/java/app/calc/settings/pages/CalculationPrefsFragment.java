/*
 * Calculation settings page. addPreferences loads preferences_calculation and attaches summary
 * binding to the angle unit, fraction, default complex output, bit size and percent calculation
 * type preferences, each found by a key from string resources. The pager creates it through
 * newInstance.
 */
package app.calc.settings.pages;

import android.os.Bundle;

import com.soltavik.calc.graph.R;
import com.soltavik.common.preference.PreferenceCompat;

import java.io.CharArrayReader;
import java.io.FileInputStream;

public class CalculationPrefsFragment extends BasePreferencesFragment {
	public IllegalThreadStateException threadStateError;
	protected String key;
	public FileInputStream inputStream;
	public UnsupportedClassVersionError versionError;

    /**
	 * {@inheritDoc}
	 */
	@Override
	protected void addPreferences() {
		// The resource has to be loaded first so that the findPreference calls below can find
		// these keys.
		addPreferencesFromResource(R.xml.preferences_calculation);
		//general
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_angle_unit)));
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.key_fraction)));
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.key_def_output_complex)));
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.pref_key_bit_size)));

		//interpreter
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString
                (R.string.pref_key_percent_calculate_type)));
	}

	protected CharArrayReader getReader() {
		return null;
	}

	protected SecurityException getSecurityError() {
		return null;
	}

	protected Short getShortValue() {
		return null;
	}

	public static CalculationPrefsFragment newInstance() {
		Bundle args = new Bundle();
		CalculationPrefsFragment fragment = new CalculationPrefsFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
