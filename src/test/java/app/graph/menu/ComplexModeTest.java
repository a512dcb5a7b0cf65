/*
 * Switches the main screen to complex mode through the mode dialog and checks which presenter
 * results. It then types complex expressions on the keys and compares the output line with spaces
 * stripped.
 */
package app.graph.menu;

import static com.soltavik.calc.graph.R.id.*;
import static org.junit.Assert.assertEquals;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Complex mode, picked in the mode dialog; i is SHIFT + ENG. */
@RunWith(RobolectricTestRunner.class)
public class ComplexModeTest {

    private static ModeScreen complex() {
        // Fails early if picking the mode left another presenter in place.
        ModeScreen screen = new ModeScreen().pickMode("Complex");
        assertEquals(ComplexGraphFragment.class, screen.presenter().getClass());
        return screen;
    }

    @Test
    public void productOfTwoComplexNumbers() throws Exception {
        ModeScreen screen = complex().press(btn_open_parentheses, btn_one, btn_add, btn_two, btn_shift, btn_eng,
                btn_closed_parentheses, btn_open_parentheses, btn_three, btn_subtract, btn_shift, btn_eng,
                btn_closed_parentheses, btn_equals);
        // (1+2i)(3−i) = 3 − i + 6i − 2i² = 5+5i.
        assertEquals("5+5i", screen.output().replace(" ", ""));
    }

    @Test
    public void polarFormInDegrees() throws Exception {
        ModeScreen screen = complex().press(btn_one, btn_add, btn_shift, btn_eng);
        // r∠θ of the mode's menu (ComplexMenuItemHandler) calls onButtonFive; the root token
        // reads Sqrt in plain text and is drawn as √2∠45°.
        ((ComplexGraphFragment) screen.presenter()).onButtonFive();
        // 1+i has modulus √2 and angle 45°.
        assertEquals("Sqrt(2)∠45°", screen.output().replace(" ", ""));
    }

    @Test
    public void conjugateKeyOnTheFunctionPage() throws Exception {
        // The function key opens Conjugate( and closes it itself.
        ModeScreen screen = complex().press(btn_secondary_keyboard, btn_conjugate, btn_main_keyboard,
                btn_three, btn_add, btn_four, btn_shift, btn_eng, btn_equals);
        // conj(3+4i)=3−4i; the output may use a Unicode minus, which is normalised to '-'.
        assertEquals("3-4i", screen.output().replace(" ", "").replace("−", "-"));
    }

    @Test
    public void syntaxErrorShowsItsMessage() throws Exception {
        // 1+× leaves an operator without an operand, which yields the syntax error text.
        ModeScreen screen = complex().press(btn_one, btn_add, btn_multiply, btn_equals);
        assertEquals(screen.activity.getString(R.string.error_syntax), screen.output());
    }
}
