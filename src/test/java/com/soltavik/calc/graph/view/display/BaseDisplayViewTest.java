/*
 * Robolectric tests that drive the calculator's main activity by clicking its keys. They check the
 * input display's tokens, cursor position and measured height, and the text of the evaluated
 * result. A second test builds a ripple cursor button with a background of its own and checks that
 * the selected and pressed states change its current drawable. Each test creates the activity
 * before calling the press helper, which reads the activity field.
 */
package com.soltavik.calc.graph.view.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.database.export.PlainTextExporter;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.ops.TokenType;
import calc.fragment.ComputeDisplayFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

/** What the keys put in the display's input, its size, and the result line. */
@RunWith(RobolectricTestRunner.class)
public class BaseDisplayViewTest {
    private MainActivity activity;

    /**
     * Clicks each view in the given order and idles the main looper after each click, so work
     * posted by one key is done before the next key.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns zero for an empty list.
     */
    private static int count(ExpressionList tokens, TokenType type) {
        int n = 0;
        for (Token token : tokens) {
            if (token.getType() == type) n++;
        }
        return n;
    }

    private static int measuredHeight(BaseDisplayView view) {
        // Size zero with UNSPECIFIED lets the view pick its own size, so the height follows its
        // content rather than a parent limit.
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(any, any);
        assertTrue(view.getMeasuredWidth() > 0);
        return view.getMeasuredHeight();
    }

    @Test
    public void fractionPowerRootAndBracketsAreTypedAndMeasured() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComputeDisplayFragment display =
                (ComputeDisplayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        BaseDisplayView input = (BaseDisplayView) display.getInputView();

        press(R.id.btn_one);
        // One digit gives a single-line baseline height; it is then deleted so the expression
        // below is typed on its own.
        int lineHeight = measuredHeight(input);
        press(R.id.btn_delete);

        // 1/2 + 2^3 + sqrt(4) + ((1)); RIGHT leaves each structure
        press(R.id.btn_frac, R.id.btn_one, R.id.btn_right, R.id.btn_two, R.id.btn_right);
        press(R.id.btn_add, R.id.btn_two, R.id.btn_power, R.id.btn_three, R.id.btn_right);
        press(R.id.btn_add, R.id.btn_sqrt, R.id.btn_four, R.id.btn_right);
        press(R.id.btn_add, R.id.btn_open_parentheses, R.id.btn_open_parentheses, R.id.btn_one,
                R.id.btn_closed_parentheses, R.id.btn_closed_parentheses);

        ExpressionList tokens = input.getExpression();
        assertEquals(TokenType.B_FRACTION_OPEN, tokens.get(0).getType());
        assertEquals(1, count(tokens, TokenType.B_SUPERSCRIPT_OPEN));
        assertEquals(1, count(tokens, TokenType.FUN_SQRT));
        // Only two bracket keys are pressed, yet three open and three close tokens are expected.
        assertEquals(3, count(tokens, TokenType.B_PARENTHESES_OPEN));
        assertEquals(3, count(tokens, TokenType.B_PARENTHESES_CLOSE));
        // Each RIGHT steps out of its structure, so the cursor ends after the last token.
        assertEquals(tokens.size(), input.getCursorIndex());
        // The stacked fraction and superscript should make the display taller than one line.
        assertTrue(measuredHeight(input) > lineHeight);

        press(R.id.btn_equals);
        PlainTextExporter text = new PlainTextExporter();
        // Polls up to 1000 times at 20 ms, about 20 seconds, until the output is non-empty.
        for (int i = 0; i < 1000 && display.getOutputView().getExpression().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // 1/2 + 2^3 + sqrt(4) + 1 = 0.5 + 8 + 2 + 1 = 11.5, exported as 23/2.
        assertEquals("23/2", text.convert(display.getOutputView().getExpression()));
        // Evaluating leaves the input's token count unchanged.
        assertEquals(tokens.size(), input.getExpression().size());
    }

    /** A button with a background of its own still draws the selected border and the pressed ripple. */
    @Test
    public void buttonWithABackgroundShowsItsSelectedAndPressedStates() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@android:color/black").build();
        RippleCursorButton button = new RippleCursorButton(activity, attrs);
        // The idle drawable is kept for comparison with the pressed state.
        Drawable idle = button.getBackground().getCurrent();
        button.setSelected(true);
        assertTrue(button.getBackground().getCurrent() instanceof GradientDrawable);
        button.setSelected(false);
        button.setPressed(true);
        // Pressing must swap in a drawable other than the idle one.
        assertNotSame(idle, button.getBackground().getCurrent());
    }
}
