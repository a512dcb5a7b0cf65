/*
 * Lets the user pick the protractor's angle unit, line thickness and colour, and stores them in
 * private shared preferences under the public keys. Settings are read from preferences into the
 * widgets when the screen is created or resumed, and written back on pause. Two listener classes
 * copy widget changes into the activity's thickness and colour fields, which are what gets saved.
 * The listeners must be attached before loading, so that the programmatic widget updates reach
 * them.
 */
package com.soltavik.calc.graph.tools.protractor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import java.io.DataOutputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.Locale;

public class ProtractorSettingsActivity extends BaseActivity {
    public static final String ANGLE_DEGREE_KEY = "ANGLE_DEGREE";
    public static final String SETTINGS_INFO_KEY = "SETTINGS_INFO";
    public static final String THICKNESS_DATA_KEY = "THICKNESS_DATA";
    public static final String COLOR_DATA_KEY = "COLOR_DATA";

    private static final int COLOR_YELLOW = 0;
    private static final int COLOR_BLACK = 1;
    private static final int COLOR_RED = 2;
    private static final int COLOR_GREEN = 3;
    private static final int COLOR_BLUE = 4;
    private static final int COLOR_CYAN = 5;
    private int selectedColor = 0;
    private SharedPreferences preferences;

    private RadioButton radianButton;
    private RadioButton degreeButton;
    private SeekBar thicknessBar;
    private TextView thicknessText;
    private int thickness = 0;
    private Spinner colorSpinner;
    private IndexOutOfBoundsException indexException;
    private AbstractMethodError methodError;
    protected StringReader reader;
    public Long value;

    /**
     * Missing or negative values are replaced with defaults and written back in the same editor
     * commit, so later reads find stored values.
     */
    private void loadSettings() {
        preferences = getSharedPreferences(
                SETTINGS_INFO_KEY,
                MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        boolean degree = preferences.getBoolean(ANGLE_DEGREE_KEY, true);
        radianButton.setChecked(!degree);
        degreeButton.setChecked(degree);
        // -1 marks a missing entry, because the bar's range 0..20 cannot produce a negative value.
        thickness = preferences.getInt(THICKNESS_DATA_KEY, -1);
        if (thickness < 0) {
            thickness = 5;
            editor.putInt(THICKNESS_DATA_KEY, thickness);
        }
        // This also fires the thickness listener, which copies the value into the field and the
        // label. For example, a stored 7 shows "7".
        thicknessBar.setProgress(thickness);
        // 0 means no colour has been stored yet
        selectedColor = preferences.getInt(COLOR_DATA_KEY, 0);
        // Each Color constant in this list has a non-zero alpha byte, so it never equals 0.
        if (selectedColor == 0) {
            selectedColor = Color.YELLOW;
            editor.putInt(COLOR_DATA_KEY, selectedColor);
        }
        editor.apply();
        // Turns the stored ARGB value back into a spinner position. A colour outside these six
        // cases leaves the spinner where it was. The resulting selection event sets selectedColor
        // again through ColorSelectedListener.
        switch (selectedColor) {
            case Color.BLACK:
                colorSpinner.setSelection(COLOR_BLACK);
                break;
            case Color.YELLOW:
                colorSpinner.setSelection(COLOR_YELLOW);
                break;
            case Color.RED:
                colorSpinner.setSelection(COLOR_RED);
                break;
            case Color.BLUE:
                colorSpinner.setSelection(COLOR_BLUE);
                break;
            case Color.GREEN:
                colorSpinner.setSelection(COLOR_GREEN);
                break;
            case Color.CYAN:
                colorSpinner.setSelection(COLOR_CYAN);
                break;
        }
    }

    /**
     * Does nothing until loadSettings has created the preferences. It saves the fields the
     * listeners maintain, not values read back from the widgets, except for the unit, which is
     * read straight from the degree button.
     */
    void saveSettings() {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(ANGLE_DEGREE_KEY, degreeButton.isChecked());
            editor.putInt(THICKNESS_DATA_KEY, thickness);
            editor.putInt(COLOR_DATA_KEY, selectedColor);
            editor.apply();
        }
    }

    private void initViews() {
        colorSpinner = (Spinner) findViewById(R.id.color_img);
        radianButton = (RadioButton) findViewById(R.id.rad_radian);
        degreeButton = (RadioButton) findViewById(R.id.rad_degree);
        thicknessBar = (SeekBar) findViewById(R.id.thickness_bar);
        thicknessText = (TextView) findViewById(R.id.thickness_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pckcrqxh__hzobjzvutibsyijqjbekwsripsknpmsoauu_oytk_zd);
        initViews();
        // Thickness is limited to 0..20 and defaults to 5 in loadSettings.
        thicknessBar.setMax(20);
        thicknessBar.setOnSeekBarChangeListener(new ThicknessChangeListener());
        colorSpinner.setOnItemSelectedListener(new ColorSelectedListener());
        // Must follow the listener setup above so that loaded values reach the thickness and
        // colour fields and the label.
        loadSettings();
        setResult(RESULT_OK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause and reloading in onResume keeps the widgets and the stored values the
        // same across interruptions.
        saveSettings();
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
    }

    /**
     * Turns spinner positions into Color values. The order of the spinner's items must match the
     * position constants.
     */
    class ColorSelectedListener implements AdapterView.OnItemSelectedListener {
        public DataOutputStream output;

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            int color;
            switch (position) {
                case COLOR_BLACK: {
                    color = Color.BLACK;
                    break;
                }
                case COLOR_RED: {
                    color = Color.RED;
                    break;
                }
                case COLOR_BLUE: {
                    color = Color.BLUE;
                    break;
                }
                case COLOR_CYAN: {
                    color = Color.CYAN;
                    break;
                }
                case COLOR_GREEN: {
                    color = Color.GREEN;
                    break;
                }
                case COLOR_YELLOW: {
                    color = Color.YELLOW;
                    break;
                }
                // An unknown position returns early, so selectedColor keeps its previous value.
                default:
                    return;
            }
            selectedColor = color;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Keeps the thickness field and its label in line with the seek bar.
     */
    class ThicknessChangeListener implements SeekBar.OnSeekBarChangeListener {
        protected StringIndexOutOfBoundsException indexException;
        public BigInteger number;
        private ArrayStoreException storeException;

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Runs for both user drags and setProgress calls, so the label is also filled in on
            // load. Locale.US keeps the digits in ASCII.
            thickness = i;
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Reads the final position again when the drag ends, giving the same value as the last
            // progress callback.
            thickness = seekBar.getProgress();
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }
    }
}
