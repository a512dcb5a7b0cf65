/*
 * Runs the calculator through its keys with ModeScreen and reads results as text or as drawn. It
 * covers Ans and stored variables carried between calculations, the root sign drawn as a path, and
 * number format preferences applied to decimal output on a running screen. It also checks that
 * typed input survives the activity being destroyed. Each calculation's result becomes the next
 * Ans, so the order of the steps in each test matters.
 */
package app.graph.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.calc.settings.PreferenceSettings;
import calc.numberformat.NumberStyle;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ans and STO, the root key, the number format of results and the input after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ComputeModeTest {

    /** Presses the keys and =, and reads the result line once it changed. */
    private static String equals(ModeScreen screen, int... keys) throws InterruptedException {
        screen.press(keys);
        return screen.result(null);
    }

    @Test
    public void ansAndStoKeepTheValue() throws Exception {
        ModeScreen screen = new ModeScreen();
        // 7÷2 stays an exact fraction whose result text is "((7)(2))"; Ans keeps 7/2, so the next
        // step gives 7/2×4=14.
        assertEquals("((7)(2))", equals(screen, R.id.btn_seven, R.id.btn_divied, R.id.btn_two));
        assertEquals("14", equals(screen, R.id.btn_ans, R.id.btn_multiply, R.id.btn_four));
        // Each result replaces Ans: 14+6=20, then 100−5=95 and 95+1=96.
        assertEquals("20", equals(screen, R.id.btn_ans, R.id.btn_add, R.id.btn_six));
        assertEquals("5", equals(screen, R.id.btn_nine, R.id.btn_subtract, R.id.btn_four));
        assertEquals("95", equals(screen, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_subtract, R.id.btn_ans));
        assertEquals("96", equals(screen, R.id.btn_ans, R.id.btn_add, R.id.btn_one));

        // STO (SHIFT RCL) then A (ALPHA layer of the (-) key) keeps the shown value
        equals(screen, R.id.btn_one, R.id.btn_add, R.id.btn_one);
        // The 2 from 1+1 is stored in A, so A+1=3. Storing that 3 then gives A×2=6.
        screen.press(R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg);
        assertEquals("3", equals(screen, R.id.btn_alpha, R.id.btn_neg, R.id.btn_add, R.id.btn_one));
        screen.press(R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg);
        assertEquals("6", equals(screen, R.id.btn_alpha, R.id.btn_neg, R.id.btn_multiply, R.id.btn_two));
        // The 6 goes into the degree key's variable. Then 100 is computed and stored in A, yet the
        // degree key's variable still reads 6, so each variable keeps its own value.
        screen.press(R.id.btn_shift, R.id.btn_rcl, R.id.btn_degree);
        equals(screen, R.id.btn_one, R.id.btn_zero, R.id.btn_zero);
        screen.press(R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg);
        assertEquals("6", equals(screen, R.id.btn_alpha, R.id.btn_degree));
    }

    @Test
    public void rootKeyDrawsItsSign() throws Exception {
        ModeScreen screen = new ModeScreen();
        screen.press(R.id.btn_sqrt, R.id.btn_one, R.id.btn_six);
        View input = screen.activity.findViewById(R.id.display_input);
        StringBuilder drawn = new StringBuilder();
        // Bitmap.createBitmap rejects a zero size, so the size is floored at 1 px in case the view
        // is not measured.
        input.draw(new Canvas(Bitmap.createBitmap(Math.max(1, input.getWidth()), Math.max(1, input.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Each drawn path counts as a root sign, and digits arrive through drawText, so
                // the string also shows that the sign is drawn before 16.
                drawn.append('√');
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals("√16", drawn.toString());
        // √16 = 4.
        assertEquals("4", screen.result(null));
    }

    @Test
    public void numberFormatAppliesToDecimalValues() throws Exception {
        // what the number format dialog stores when FIX 3 is picked
        PreferenceSettings settings = PreferenceSettings.create(RuntimeEnvironment.getApplication());
        // Written before the screen is built, so the first results already use FIX 3.
        settings.setDecimalFormatType(NumberStyle.FIXED);
        settings.setPrecision(NumberStyle.FIXED, 3);
        ModeScreen screen = new ModeScreen();
        assertEquals("((1)(3))", equals(screen, R.id.btn_one, R.id.btn_divied, R.id.btn_three));
        // btn_s_to_d turns the fraction 1/3 into its decimal, rounded to three places.
        screen.press(R.id.btn_s_to_d);
        assertEquals("0.333", screen.text(R.id.display_output));
        // FIX pads whole results too: 10−3 shows as 7.000.
        assertEquals("7.000", equals(screen, R.id.btn_one, R.id.btn_zero, R.id.btn_subtract, R.id.btn_three));
        equals(screen, R.id.btn_three, R.id.btn_subtract, R.id.btn_one, R.id.btn_zero);
        assertEquals("-7.000", screen.shown(R.id.display_output));

        // Changed on the running screen; the next result already uses SCI with 4 digits, with no
        // restart.
        settings.setDecimalFormatType(NumberStyle.SCI);
        settings.setPrecision(NumberStyle.SCI, 4);
        assertEquals("((1)(7))", equals(screen, R.id.btn_one, R.id.btn_divied, R.id.btn_seven));
        screen.press(R.id.btn_s_to_d);
        assertEquals("1.4286×10^(-1)", screen.text(R.id.display_output));
        // 2−45602=−45600, which is −4.56×10⁴.
        equals(screen, R.id.btn_two, R.id.btn_subtract, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_zero, R.id.btn_two);
        // the drawn power stands raised: ×10 then 4
        assertEquals("-4.5600×104", screen.shown(R.id.display_output));
        // a fraction keeps its parts plain: 5 over 7
        equals(screen, R.id.btn_two, R.id.btn_subtract, R.id.btn_one, R.id.btn_nine, R.id.btn_divied, R.id.btn_seven);
        // 2−19/7 = 14/7−19/7 = −5/7, which stays a fraction.
        assertEquals("-57", screen.shown(R.id.display_output));
    }

    @Test
    public void typedInputComesBackAfterARestart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        for (int key : new int[]{R.id.btn_five, R.id.btn_add, R.id.btn_six}) {
            first.get().findViewById(key).performClick();
        }
        // pause, stop and destroy end the first activity before a new screen is built, so "5+6"
        // must come from what the app kept across the restart.
        first.pause().stop().destroy();
        ModeScreen screen = new ModeScreen();
        assertEquals("5+6", screen.text(R.id.display_input));
        assertEquals("11", screen.result(null));
    }
}
