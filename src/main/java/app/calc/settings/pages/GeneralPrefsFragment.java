/*
 * Builds the general settings screen and binds summaries for vibration strength, language and
 * sound path. It disables the sound-path choice when ConnectionUtils reports no connection. Change
 * listeners preview a new value, by vibrating for the chosen duration or playing the chosen asset,
 * and then update the summary. Failures in those previews are caught, so they never stop the value
 * from being accepted. The reset entry opens a confirmation dialog whose OK button restores
 * defaults through PreferenceSettings, reports result code 31201 and finishes the hosting
 * SettingsActivity.
 */
package app.calc.settings.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.common.preference.PreferenceCompat;
import com.soltavik.common.utils.ConnectionUtils;

import java.io.BufferedReader;
import java.nio.LongBuffer;

import app.calc.settings.PreferenceSettings;

public class GeneralPrefsFragment extends BasePreferencesFragment {
    private NumberFormatException lastError;

    public static GeneralPrefsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralPrefsFragment fragment = new GeneralPrefsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showResetDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.desc_pref_reset).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelled before defaults are reset and the activity finishes.
                dialog.cancel();
                PreferenceSettings.initDefaults(GeneralPrefsFragment.this.getContext(), true);
                // The cast assumes the hosting activity is a SettingsActivity; any other host
                // throws ClassCastException here.
                SettingsActivity activity = (SettingsActivity) getActivity();
                // Result code reporting that the settings were reset
                activity.setResult(31201);
                // Stores the same code in the activity's intent under EXTRA_RETURN_RESULT, so it
                // can be read from the intent as well as from the activity result.
                activity.getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
                activity.finish();
            }
        }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no preference changes.
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private NumberFormatException createNumberFormatError() {
        return null;
    }

    private LongBuffer createLongBuffer() {
        return null;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preference_general);
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.key_vibrate_strength)));
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.key_pref_language)));
        PreferenceCompat.bindSummary(findPreference((CharSequence) getString(R.string.key_sound_path)));

        // The lookup result is not null-checked, so the sound-path key must exist in the XML
        // whenever there is no connection.
        if (!ConnectionUtils.isConnected(getActivity())) {
            Preference soundPref = (findPreference((CharSequence) getString(R.string.key_sound_path)));
            soundPref.setEnabled(false);
        }

        Preference.OnPreferenceChangeListener onPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    // The value's string form must parse as an integer, e.g. "50" gives a
                    // 50-millisecond vibration. A non-numeric value throws NumberFormatException,
                    // which is caught, so only the preview is skipped.
                    Integer duration = Integer.valueOf(String.valueOf(newValue));
                    vibrate(duration);
                } catch (Exception ignored) {

                }
                // The summary is updated whether or not the parse succeeded, and returning true
                // lets the new value be stored.
                PreferenceCompat.bindSummaryWithValue(preference, newValue);
                return true;
            }
        };
        findPreference((CharSequence) getString(R.string.key_vibrate_strength))
                .setOnPreferenceChangeListener(onPreferenceChangeListener);

        Preference.OnPreferenceChangeListener soundBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value skips playback but still reaches the summary update and is
                // accepted.
                if (newValue != null) {
                    String path = newValue.toString();
                    playSound(path);
                }
                PreferenceCompat.bindSummaryWithValue(preference, newValue);
                return true;
            }
        };
        findPreference((CharSequence) getString(R.string.key_sound_path))
                .setOnPreferenceChangeListener(soundBindPreferenceSummaryToValueListener);

        findPreference((CharSequence) getString(R.string.key_pref_reset)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResetDialog();
                // Returning false reports the click as not handled, after the dialog has already
                // been shown.
                return false;
            }
        });
    }

    private void vibrate(Integer duration) {
        // getSystemService may return null, so the vibration is skipped in that case.
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // Vibrator.vibrate takes milliseconds as a long; the int value is widened.
            v.vibrate(duration.intValue());
        }
    }

    private void playSound(String soundPath) {
        try {
            MediaPlayer mp = new MediaPlayer();
            AssetManager assetManager = getContext().getAssets();
            // The path is resolved inside the app's assets, not on the file system. openFd throws
            // for a missing or compressed asset, and the catch below prints that failure.
            AssetFileDescriptor descriptor = assetManager.openFd(soundPath);
            // The offset and length limit playback to this asset's region of the shared
            // descriptor.
            mp.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            // MediaPlayer volume runs from 0 to 1, so this sets both channels to full.
            float max = 1;
            mp.setVolume(max, max);
            // prepare runs synchronously and blocks the calling thread until the player is ready.
            mp.prepare();
            mp.start();
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected BufferedReader createBufferedReader() {
        return null;
    }

    public Thread createThread() {
        return null;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
