/*
 * Checks that the settings key starts the settings activity for a result. It also checks that the
 * stored angle unit and decimal separator change both what PreferenceSettings reports and how the
 * main screen evaluates sin 90. Each evaluation builds a new MainActivity, so the screen reads
 * whatever preferences are current at that moment. initDefaults with true then returns both to
 * degrees and a decimal point.
 */
package app.calc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import app.evaluate.config.AngleUnit;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen is reached from the main screen and its preferences drive the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Types sin, 9, 0 and equals, then returns the output display's expression as a list string,
     * for example "[1]" for the single digit 1.
     */
    private static String sin90(Activity main) throws InterruptedException {
        for (int id : new int[]{R.id.btn_sin, R.id.btn_nine, R.id.btn_zero, R.id.btn_equals}) {
            main.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        String shown = "[]";
        // "[]" is the empty output. Polls for up to 500 × 20 ms = 10 s and returns "[]" if no
        // result arrives in time.
        for (int i = 0; i < 500 && shown.equals("[]"); i++) { // EvalTask runs on an executor
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = String.valueOf(((BaseDisplayView) main.findViewById(R.id.display_output)).getExpression());
        }
        return shown;
    }

    @Test
    public void settingsKeyOpensTheSettingsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_setting).performClick();
        // Getting the intent from getNextStartedActivityForResult shows the key used
        // startActivityForResult; the check compares the component's class name as a string.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.soltavik.calc.graph.settings.SettingsActivity", started.intent.getComponent().getClassName());
    }

    @Test
    public void angleAndSeparatorPreferencesApplyAndResetRestoresThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceSettings settings = new PreferenceSettings(context);
        assertEquals(AngleUnit.DEGREE, settings.getAngleUnit());
        assertEquals('.', settings.getDecimalSeparatorChar());
        // In degrees sin 90° is exactly 1, shown as the one-digit list [1].
        assertEquals("[1]", sin90(Robolectric.buildActivity(MainActivity.class).setup().get()));

        // What the settings' list preferences write.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), context.getString(R.string.value_angle_mode_radian))
                .putString(context.getString(R.string.key_decimal_separator), "1").apply();
        // apply() updates the in-memory preferences at once, so a PreferenceSettings built right
        // afterwards already sees radians and separator value "1".
        settings = new PreferenceSettings(context);
        assertEquals(AngleUnit.RADIAN, settings.getAngleUnit());
        // Separator value "1" gives a comma, while the default gives a point.
        assertEquals(',', settings.getDecimalSeparatorChar());
        // sin 90 rad = 0.8939966636...
        assertTrue(sin90(Robolectric.buildActivity(MainActivity.class).setup().get()).startsWith("[0, ., 8, 9, 3, 9, 9, 6"));

        // Reset all (the general page's action).
        PreferenceSettings.initDefaults(context, true);
        // A new PreferenceSettings reads the values after initDefaults(context, true) has
        // overwritten both keys.
        settings = new PreferenceSettings(context);
        assertEquals(AngleUnit.DEGREE, settings.getAngleUnit());
        assertEquals('.', settings.getDecimalSeparatorChar());
    }
}
