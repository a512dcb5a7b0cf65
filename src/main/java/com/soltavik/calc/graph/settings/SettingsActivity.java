/*
 * Shows the settings pages in tabs and tells its caller, through result code 31201, when a change
 * calls for a restart. The screen-orientation preference is read in onCreate and kept in a field,
 * and finish compares it with the current value to decide on 31201. A language change restarts
 * this activity at once, while the other listed display keys only set the result. onActivityResult
 * passes a child's 31201 on, so the code can travel up a chain of activities.
 */
package com.soltavik.calc.graph.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import app.calc.settings.SettingsPagerAdapter;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("WeakerAccess")
public class SettingsActivity extends BaseActivity {

    public static final String EXTRA_PAGE = "extra_page";
    /**
     * Orientation value as read in onCreate; it is null if the key was never set, and then finish
     * never sets 31201 because of orientation.
     */
    public String screenOrientation;
    protected FileInputStream inputStream;
    public InvalidObjectException lastError;
    public BufferedReader reader;
    private IOException ioError;
    private ProcessBuilder getProcessBuilder() {
        return null;
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }

    public IllegalMonitorStateException getIllegalState() {
        return null;
    }

    @Override
    public void finish() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String screenOrientation = sharedPreferences.getString(getString(R.string.pref_key_screen_orientation), null);
        // Both values must be present; if either is null, or the two match, finish runs without
        // changing any result set earlier. Example: "portrait" read in onCreate and "landscape"
        // stored now gives 31201.
        if (this.screenOrientation != null && screenOrientation != null) {
            if (screenOrientation.contentEquals(this.screenOrientation)) {
                super.finish();
                return;
            } else {
                setResult(31201);
            }
        }
        super.finish();
    }

    public Runtime getRuntime() {
        return null;
    }

    /**
     * Passes a child activity's 31201 result code on as this activity's result, so a 31201 from a
     * child reaches the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 31201) {
            setResult(resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        screenOrientation = sharedPreferences.getString(getString(R.string.pref_key_screen_orientation), null);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(SettingsPagerAdapter.newInstance(this));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // The page index is used only when the extra exists, and it is passed to the pager without
        // a range check.
        if (getIntent().hasExtra(EXTRA_PAGE)) {
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        }

        onCreateFinished();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Since Android 11 the clear() of reset all reports a null key; the defaults written
        // next report their keys.
        if (key == null) return;
        // For a language change the code is set as the result and also put in the intent as
        // EXTRA_RETURN_RESULT before restartActivity is called; the return then skips the base
        // class handler for this key.
        if (key.equals(getString(R.string.key_pref_language))) {
            setResult(31201);
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
            restartActivity();
            return;
        } else if (key.equals(getString(R.string.pref_key_keyboard_style))
                || key.equals(getString(R.string.pref_theme_editor_theme))
                || key.equals(getString(R.string.pref_key_show_navigation_bar))
                || key.equals(getString(R.string.key_screen_on))
                || key.equals(getString(R.string.key_show_status_bar))) {
            // These keys only mark the result so the caller restarts when this screen closes; the
            // base handler still runs for them and for every other non-null key.
            setResult(31201);
        }
        super.onSharedPreferenceChanged(sharedPreferences, key);
    }
}
