/*
 * Robolectric tests that feed LaTeX to the main screen as if it had been handed back from
 * handwriting. They call callOnActivityResult with result code 1005 and the expression type and
 * string extras, then read the input text and the computed output through ModeScreen. handBack
 * builds a fresh screen on every call, so each expression is evaluated on its own.
 */
package com.soltavik.latex.nodes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** LaTeX handed back by the handwriting screen (result 1005) goes into the input as tokens. */
@RunWith(RobolectricTestRunner.class)
public class LatexNodesTest {

    private static ModeScreen handBack(String latex) {
        ModeScreen screen = new ModeScreen();
        Intent data = new Intent().putExtra("EXTRA_EXPRESSION_TYPE", "LaTex")
                .putExtra("EXTRA_EXPRESSION_STRING", latex);
        // Only the result code and the extras carry meaning here, and the request code passed is
        // 0.
        Shadows.shadowOf(screen.activity).callOnActivityResult(0, 1005, data);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String result(String latex) throws InterruptedException {
        return handBack(latex).press(R.id.btn_equals).output();
    }

    @Test
    public void fractionPlusRootEvaluatesToFiveHalves() throws Exception {
        ModeScreen screen = handBack("\\frac{1}{2}+\\sqrt{4}");

        // The fraction is turned into a bracketed numerator over a bracketed denominator, and the
        // root into a Sqrt call.
        assertEquals("((1)/(2))+Sqrt(4)", screen.text(R.id.display_input));
        screen.press(R.id.btn_equals);
        // the fraction 5/2: numerator and denominator groups
        assertEquals("((5)(2))", screen.output());
    }

    @Test
    public void leibnizFractionsBecomeDerivatives() throws Exception {
        // d/dx before its operand, and d(f)/dx with the operand inside
        assertEquals("2×x", result("\\frac{d}{dx}x^2"));
        // d/dx of x^2 is 2x, and d(x^3)/dx is 3x^2, so both Leibniz forms are read as derivatives.
        assertEquals("3×x^2", result("\\frac{d x^{3}}{d x}"));
    }

    @Test
    public void rootIndexTextAndOverline() throws Exception {
        // [3] becomes the power 1/3; \text and \overline add no tokens
        assertEquals("2", result("\\sqrt[3]{8}"));
        // The cube root of 8 is 2. In the second line, 2 plus the overlined 1 gives 3, with the cm
        // text ignored.
        assertEquals("3", result("2\\text{cm}+\\overline{1}"));
    }
}
