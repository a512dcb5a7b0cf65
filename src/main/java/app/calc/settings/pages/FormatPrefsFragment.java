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

/**
 * Keeps the thousand and thousandth separator options in step with the decimal separator. It
 * rebuilds the example number whenever any separator changes.
 */
public class FormatPrefsFragment extends BasePreferencesFragment implements SharedPreferences
        .OnSharedPreferenceChangeListener {
	private PreferenceSettings prefsManager;

    /**
	 * update separators
	 */
	private void updateSeparators() {
		ListPreference decimalSep = (ListPreference)
                a((CharSequence) 
                b
                (R.string.key_pref_decimal_separator));
		ListPreference thousandSep = (ListPreference)
                a((CharSequence) b
                (R.string.key_pref_thousand_separator));
		ListPreference thousandthSep = (ListPreference)
                a((CharSequence) b
                (R.string.key_pref_thousandth_separator));

		// A decimal value of "0" or unset selects the first option set. Any other value selects
		// the second.
		String decimalSeparator = decimalSep.p();

		// In this branch value "1" is not offered, so a saved "1" is moved to "2" to stay inside
		// the list. The else branch does the reverse: "2" is not offered and becomes "1".
		if (decimalSeparator == null || decimalSeparator.equals("0")) {
			String[] sep = {
                    b(R.string.thousand_sep_none),
                    b(R.string.thousand_sep_comma),
                    b
                            (R.string.thousand_sep_space),
                    b(R.string.thousand_sep_apostrophe)
			};
			// Values pair with the sep labels by index. Both arrays must keep the same length and
			// order.
			String[] values = {"0", "2", "3", "4"};
			thousandSep.a(sep);
			thousandSep.b(values);
			if (thousandSep.p().equals("1"))
				thousandSep.b("2");

			thousandthSep.a(sep);
			thousandthSep.b(values);
			if (thousandthSep.p().equals("1"))
				thousandthSep.b("2");

		} else {
			String[] sep = {
					b
                            (R.string.thousand_sep_none),
					b
                            (R.string.thousand_sep_point),
					b
                            (R.string.thousand_sep_space),
					b
                            (R.string.thousand_sep_apostrophe)};
			String[] values = {"0", "1", "3", "4"};
			thousandSep.a(sep);
			thousandSep.b(values);
			if (thousandSep.p().equals("2"))
				thousandSep.b("1");
			thousandthSep.a(sep);
			thousandthSep.b(values);
			if (thousandthSep.p().equals("2"))
				thousandthSep.b("1");
		}

		PreferenceCompat.bindSummary(thousandSep);
		PreferenceCompat.bindSummary(thousandthSep);

		// Example: thousand ',' with decimal '.' and no thousandth separator gives
		// "123,456,789.123456789".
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

		Preference preference = a((CharSequence) b
                (R.string.pref_key_number_format_example));
		if (preference != null) {
			preference.c(text_format_example);
		}

	}

    /**
     * {@inheritDoc}
     */
	@Override
    public void X() {
		// Removes the listener added in addPreferences, so a destroyed page no longer receives
		// changes.
		android.support.v7.preference.j.a(v()).unregisterOnSharedPreferenceChangeListener(this);
		super.X();
	}

    /**
	 * {@inheritDoc}
	 */
	@Override
    protected void addPreferences() {
		android.support.v7.preference.j.a(v(), R.xml.preferences_format, false);
		f(R.xml.preferences_format);

		prefsManager = new PreferenceSettings(v());
		ListPreference decimalSep = (ListPreference)
                a((CharSequence) b(R.string.key_pref_decimal_separator));
		ListPreference thousandSep = (ListPreference)
                a((CharSequence) b(R.string.key_pref_thousand_separator));

		// Must run after inflation. updateSeparators casts and dereferences all three list
		// preferences without null checks.
		updateSeparators();

		PreferenceCompat.bindSummary(decimalSep);
		PreferenceCompat.bindSummary(thousandSep);

		PreferenceCompat.bindSummary(a((CharSequence) b
                (R.string.key_precision_fix_mode)));
		PreferenceCompat.bindSummary(a((CharSequence) b
                (R.string.key_precision_science_mode)));
		PreferenceCompat.bindSummary(a((CharSequence) b
                (R.string.key_precision_eng_mode)));

		// Paired with the unregister in X(). Only separator keys lead to any work.
		android.support.v7.preference.j.a(v()).registerOnSharedPreferenceChangeListener(this);

		a((CharSequence) b(R.string.pref_key_select_decimal_format_mode)).a(new Preference.c_2() {
            @Override
            public boolean a(Preference preference) {
                //for demo
                DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(new NumberToken
                        (1231.1234567891124));
				// Demo only: opens the dialog on a fixed sample number.
				dialog.show(x(), (View) null);
                return false;
            }
        });
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the three separator keys trigger a refresh. Other format keys are ignored.
		if (key.equals(b(R.string.key_pref_decimal_separator)) || key
                .equals(
                b(R.string.key_pref_thousand_separator)) || key
                .equals(
                b(R.string.key_pref_thousandth_separator))) {
			updateSeparators();
		}
	}

    public static FormatPrefsFragment newInstance() {
		Bundle args = new Bundle();
		FormatPrefsFragment fragment = new FormatPrefsFragment();
		fragment.g(args);
		return fragment;
	}
}
