/*
 * Sets radians and a decimal comma and confirms that the main screen shows R, the comma key and
 * "1,5". It then runs Reset all on settings page 4, confirms the dialog, and hands the settings
 * result back to the main activity, which starts a restart intent. The activity built from that
 * intent must show D, the point key and "1.5". drawnInput reads the input line from what it
 * paints, not from a text property.
 */
package app.calc.settings.pages;

import static com.soltavik.calc.graph.settings.SettingsActivityTest.clickPreference;
import static com.soltavik.calc.graph.settings.SettingsActivityTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Reset all, on the vibrate-and-sound page. */
@RunWith(RobolectricTestRunner.class)
public class GeneralPrefsFragmentTest {

    /** The texts the input line draws. */
    private static String drawnInput(Activity main) {
        // The anonymous Canvas records every string passed to drawText(String, float, float,
        // Paint) instead of painting it; other drawText overloads are not recorded.
        final List<String> texts = new ArrayList<>();
        View input = main.findViewById(R.id.display_input);
        // Math.max(1, ...) keeps the bitmap at least 1×1, because Bitmap.createBitmap throws for a
        // zero width or height, which the view can have without layout.
        input.draw(new Canvas(Bitmap.createBitmap(Math.max(1, input.getWidth()), Math.max(1, input.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Pieces are joined in draw order with nothing between them.
        return String.join("", texts);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Reset all brings the main screen back to degrees and a decimal point. */
    @Test
    public void resetAllRestoresAngleAndSeparatorOnTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // What the angle and separator lists write (on the page the marker check re-keys them).
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), context.getString(R.string.value_angle_mode_radian))
                .putString(context.getString(R.string.key_decimal_separator), "1").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No looper drain runs between these clicks; the assertions below rely on the keys
        // updating the input at once.
        for (int id : new int[]{R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five}) {
            main.findViewById(id).performClick();
        }
        // "R" marks radians here, and "D" after the reset marks degrees.
        assertEquals("R", text(main, R.id.txt_angle_mode));
        assertEquals("1,5", drawnInput(main));
        assertEquals(",", text(main, R.id.btn_decimal_separator));

        SettingsActivity settings = openSettings(main);
        // "Reset all" is clicked by title on settings page index 4.
        clickPreference(settings, 4, "Reset all");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the reset, and draining the looper runs what the
        // confirmation posts, including finishing the settings screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        // The settings screen finishes with result code 31201, which is handed to the main
        // activity next.
        assertEquals(31201, Shadows.shadowOf(settings).getResultCode());

        // receiveResult delivers the code by hand; the main activity answers by starting an
        // intent, which is then used to build the restarted screen.
        Shadows.shadowOf(main).receiveResult(settings.getIntent(), 31201, null);
        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        for (int id : new int[]{R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five}) {
            again.findViewById(id).performClick();
        }
        assertEquals("D", text(again, R.id.txt_angle_mode));
        assertEquals("1.5", drawnInput(again));
        assertEquals(".", text(again, R.id.btn_decimal_separator));
    }
}
