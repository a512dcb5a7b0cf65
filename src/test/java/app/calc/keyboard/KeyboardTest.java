/*
 * Presses real keyboard buttons on a freshly built MainActivity and reads the result line of the
 * compute display as plain text. press clicks each key and idles the main looper, so posted work
 * runs between keys. pressAndRead then polls until the result text differs from its value before
 * the keys. Exact results stay as fractions, written in nested brackets.
 */
package app.calc.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core2.format.CellFormat;
import app.keyboard.FullKeyboardFragment;
import calc.fragment.ComputeDisplayFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

/** The scientific keys in the COMPUTE mode, read off the display. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ComputeDisplayFragment display() {
        // Assumes the app opens in the compute mode, so the fragment in R.id.content is a
        // ComputeDisplayFragment. Otherwise the cast fails.
        return (ComputeDisplayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private BaseDisplayView input() {
        return (BaseDisplayView) display().getInputView();
    }

    /** The result line's tokens as text; a fraction a/b reads "((a)(b))". */
    private String shown() {
        return CellFormat.toPlainString(display().getOutputView().getExpression());
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Presses the keys, then waits (up to 20 s: the engine starts slowly) for the result line to change. */
    private String pressAndRead(int... ids) throws InterruptedException {
        String before = shown();
        press(ids);
        // Polls at most 1000 rounds of 20 ms. If nothing changes, the unchanged text comes back
        // after the full wait, so keys that leave the result as it was cost 20 seconds.
        for (int i = 0; i < 1000 && shown().equals(before); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shown();
    }

    @Test
    public void equalsShowsTheResult() throws Exception {
        // Multiplication binds first: 1 + 2 × 3 gives 7, not 9.
        assertEquals("7", pressAndRead(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply,
                R.id.btn_three, R.id.btn_equals));
        // Clearing gives the next pressAndRead a different line to wait against.
        pressAndRead(R.id.btn_clear);
        assertEquals("4", pressAndRead(R.id.btn_two, R.id.btn_square, R.id.btn_equals));
        pressAndRead(R.id.btn_clear);
        // Degrees by default.
        assertEquals("((1)(2))", pressAndRead(R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_equals));
    }

    @Test
    public void standardToDecimalTogglesTheResult() throws Exception {
        assertEquals("((1)(3))", pressAndRead(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals));
        // The decimal form is checked only by its first digits, so the rounding of its tail does
        // not matter.
        String decimal = pressAndRead(R.id.btn_s_to_d);
        assertTrue(decimal, decimal.startsWith("0.3333"));
        // A second press turns the decimal back into the fraction.
        assertEquals("((1)(3))", pressAndRead(R.id.btn_s_to_d));
    }

    @Test
    public void memoryPlusAddsAndRecallShowsIt() throws Exception {
        press(R.id.btn_shift, R.id.btn_nine); // SHIFT 9: memory cleared (M is kept between runs)
        // M+ shows the result of its expression, 6, and adds it to memory. The M indicator then
        // appears.
        assertEquals("6", pressAndRead(R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_m_plus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_m_value).getVisibility());
        pressAndRead(R.id.btn_clear);
        assertEquals("4", pressAndRead(R.id.btn_four, R.id.btn_m_plus));
        pressAndRead(R.id.btn_clear);
        // Memory now holds 6 + 4 = 10.
        assertEquals("10", pressAndRead(R.id.btn_alpha, R.id.btn_rcl)); // ALPHA RCL = MR
    }

    @Test
    public void unclosedBracketShowsSyntaxErrorAndKeepsInput() throws Exception {
        // The input is only an opening bracket with nothing after it.
        String shown = pressAndRead(R.id.btn_open_parentheses, R.id.btn_equals);
        assertEquals(activity.getString(R.string.error_syntax), shown);
        // The input survives the error, and the cursor stays after the bracket at index 1.
        assertEquals("(", CellFormat.toPlainString(input().getExpression()));
        assertEquals(1, input().getCursorIndex());
        FullKeyboardFragment keyboard = (FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_keyboard);
        assertTrue(keyboard.getPresenter().hasError());
    }
}
