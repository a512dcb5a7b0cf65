// A stand-in for preference-v14's PreferenceFragment (not served), not the real library: see the class comment.
package android.support.v14.preference;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroupAdapter;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A stand-in for preference-v14's PreferenceFragment (com.android.support:preference-v14 is not
 * served), not the real library: a platform fragment that lists preference-v7 preferences in a
 * RecyclerView and asks for a list preference's value in a dialog.
 */
public abstract class PreferenceFragment extends Fragment implements PreferenceManager.OnDisplayPreferenceDialogListener {
    private PreferenceManager preferenceManager;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue theme = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.support.v7.preference.R.attr.preferenceTheme, theme, true);
        preferenceManager = new PreferenceManager(new ContextThemeWrapper(getActivity(), theme.resourceId));
        preferenceManager.setOnDisplayPreferenceDialogListener(this);
        // rootKey is always null in this stub, unlike the library, which passes the
        // ARG_PREFERENCE_ROOT fragment argument.
        onCreatePreferences(savedInstanceState, null);
    }

    public void addPreferencesFromResource(int preferencesResId) {
        preferenceManager.setPreferences(preferenceManager.inflateFromResource(
                preferenceManager.getContext(), preferencesResId, preferenceManager.getPreferenceScreen()));
    }

    public Preference findPreference(CharSequence key) {
        return preferenceManager.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(preferenceManager.getContext());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        preferenceManager.getPreferenceScreen().onAttached();
        list.setAdapter(new PreferenceGroupAdapter(preferenceManager.getPreferenceScreen()));
        return list;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // This stub handles only ListPreference, so any other type fails this cast; the library
        // also opens dialogs for EditTextPreference and MultiSelectListPreference and throws
        // IllegalArgumentException for other types.
        final ListPreference list = (ListPreference) preference;
        new AlertDialog.Builder(getActivity())
                .setTitle(list.getTitle())
                .setSingleChoiceItems(list.getEntries(), list.findIndexOfValue(list.getValue()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String value = list.getEntryValues()[which].toString();
                                if (list.callChangeListener(value)) {
                                    list.setValue(value);
                                }
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
