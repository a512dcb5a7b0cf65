/*
 * Graph settings page. addPreferences loads preferences_graph and binds the summary of the
 * coordinate preference. It also makes the clear-workspaces preference delete saved graph files
 * through FunctionListFragment.clearGraphFiles and then show a short "cleared" toast.
 */
package app.calc.settings.pages;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.graph.FunctionListFragment;

import com.soltavik.calc.graph.R;
import com.soltavik.common.preference.PreferenceCompat;
import com.soltavik.common.utils.MessageUtils;

import java.io.FilterOutputStream;
import java.io.RandomAccessFile;

public class GraphPrefsFragment extends BasePreferencesFragment {
	protected Exception error;
	public RandomAccessFile file;

	private ProcessBuilder getProcessBuilder() {
		return null;
	}

	private UnknownError getUnknownError() {
		return null;
	}

	private FilterOutputStream getOutputStream() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addPreferences() {
		addPreferencesFromResource(R.xml.preferences_graph);
		PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string
                .pref_graph_coordinate)));

		// This is a literal key rather than a string resource, so it must match the key in
		// preferences_graph. The result is used without a null check, so the XML has to define it.
		Preference pref_graph_clear_all_workspaces = findPreference((CharSequence)
                "pref_key_clear_all_graph_workspaces");
		pref_graph_clear_all_workspaces.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                FunctionListFragment.clearGraphFiles(getContext());
				MessageUtils.showToastRes(getContext(), R.string.cleared, Toast.LENGTH_SHORT);
                return false;
            }
        });
	}

    public static GraphPrefsFragment newInstance() {
		Bundle args = new Bundle();
		GraphPrefsFragment fragment = new GraphPrefsFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
