/*
 * Runs STAT mode through ModeScreen. Each test fills a table for one kind of calculation and runs
 * that calculation. It then types expressions that use names picked from the menu and compares the
 * evaluated text. JUnit builds a new instance for each test, so the screen field gives each test
 * its own activity.
 */
package app.ui.stats;

import static org.junit.Assert.assertEquals;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The statistics names (RuleLibrary's stat rules, fed the table by StatsEngine) from the STAT
 * mode's screen: result tokens put into expressions, and the regressions that transform the data.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsEngineTest {
    private final ModeScreen screen = new ModeScreen().pickMode("Statistics");

    @Test
    public void resultTokensGoIntoAnExpression() throws Exception {
        screen.table("1-VAR", R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);
        screen.result("1-variable calc");
        // Data 1, 2, 3, 4 gives a mean of 2.5, and Mean_x × 2 = 5.
        screen.press(R.id.btn_clear).menu("Mean_x").press(R.id.btn_multiply, R.id.btn_two);
        assertEquals("5", screen.result(null));
        screen.press(R.id.btn_clear).menu("P").press(R.id.btn_zero);
        assertEquals("((1)(2))", screen.result(null)); // 1/2 as a fraction
        // ⇨t normalizes 4 against the table: (4 − 2.5) / σ, where the population σ is √1.25 ≈
        // 1.1180339887, which gives about 1.3416407865.
        screen.press(R.id.btn_clear, R.id.btn_four).menu("\u21e8t");
        assertEquals("1.3416407865", screen.result(null));
    }

    @Test
    public void quadraticAndExponentialRegressions() throws Exception {
        screen.table("A+BX+CX", R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        screen.column(0, 1, R.id.btn_one, R.id.btn_two, R.id.btn_five);
        // The last y cell is deleted and retyped as 10. That leaves x = 0, 1, 2, 3 with y = 1, 2,
        // 5, 10, which fits y = 1 + x² exactly.
        screen.enter(R.id.btn_delete, R.id.btn_one, R.id.btn_zero);
        // An exact fit gives a = 1, b = 0, c = 1 and correlation r = 1.
        assertEquals("{{y,=,a+b×x+c×x^2},{a,=,1},{b,=,0},{c,=,1},{r,=,1}}", screen.result("Regression calc"));

        screen.table("A*BX", R.id.btn_zero, R.id.btn_one, R.id.btn_two);
        screen.column(0, 1, R.id.btn_two, R.id.btn_six);
        // The y values become 2, 6, 18 for x = 0, 1, 2, which is exactly 2·3^x, so a = 2, b = 3
        // and r = 1.
        screen.enter(R.id.btn_delete, R.id.btn_one, R.id.btn_eight);
        assertEquals("{{y,=,a×b^x},{a,=,2},{b,=,3},{r,=,1}}", screen.result("Regression calc"));
    }
}
