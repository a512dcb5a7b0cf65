/*
 * Builds the editor settings screen from an XML resource and binds summaries for font size and tab
 * size. It also wires the "change_theme" entry to open EditorThemeActivity. That entry's summary
 * is set once, inside addPreferences, from a call chain that starts at the fragment's context.
 */
package app.calc.settings.pages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.EditorThemeActivity;
import com.soltavik.common.preference.PreferenceCompat;

import java.io.LineNumberReader;
import java.io.ObjectStreamField;

public class EditorPrefsFragment extends BasePreferencesFragment {
    protected Runnable pendingTask;
    public ObjectStreamField streamField;
    public Number number;

    public static EditorPrefsFragment newInstance() {
        Bundle args = new Bundle();
        EditorPrefsFragment fragment = new EditorPrefsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LineNumberReader createLineReader() {
        return null;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preference_editor);
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.pref_font_size)));
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.pref_tab_size)));
        // The result of findPreference is used without a null check, so the XML must define
        // "change_theme" or a NullPointerException is thrown here.
        findPreference((CharSequence) "change_theme").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
                // Returning true reports the click as handled.
                return true;
            }
        });
        // Looks the preference up again instead of reusing the earlier result, so the same
        // requirement that the key exist applies.
        findPreference((CharSequence) "change_theme").setSummary(com.jecelyin.editor.v2.a_2.a(getContext()).j().p());
    }

    protected OutOfMemoryError createOutOfMemoryError() {
        return null;
    }

    protected AssertionError createAssertionError() {
        return null;
    }
}
