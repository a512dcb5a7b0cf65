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

    /** Picks the type, empties its table (one per kind, shared by all screens) and types the values down the x column. */
    private void table(String type, int... keys) throws InterruptedException {
        screen.menu(type).menu("Delete all");
        for (int key : keys) {
            screen.enter(key);
        }
    }

    /** Taps a cell, then for each value deletes what the cell holds (a default) and types the value, down the column. */
    private void column(int row, int column, int... keys) throws InterruptedException {
        screen.cell(row, column).performClick();
        for (int key : keys) {
            screen.enter(R.id.btn_delete, key);
        }
    }

    /** The result line once the menu item (= when null) has changed it. */
    private String result(String item) throws InterruptedException {
        String before = screen.text(R.id.display_output);
        if (item == null) {
            screen.press(R.id.btn_equals);
        } else {
            screen.menu(item);
        }
        ModeScreen.await(() -> !screen.text(R.id.display_output).equals(before));
        return screen.text(R.id.display_output);
    }

    @Test
    public void resultTokensGoIntoAnExpression() throws Exception {
        table("1-VAR", R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);
        result("1-variable calc");
        screen.press(R.id.btn_clear).menu("Mean_x").press(R.id.btn_multiply, R.id.btn_two);
        assertEquals("5", result(null));
        screen.press(R.id.btn_clear).menu("P").press(R.id.btn_zero);
        assertEquals("((1)(2))", result(null)); // 1/2 as a fraction
        screen.press(R.id.btn_clear, R.id.btn_four).menu("\u21e8t");
        assertEquals("1.3416407865", result(null));
    }

    @Test
    public void quadraticAndExponentialRegressions() throws Exception {
        table("A+BX+CX", R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        column(0, 1, R.id.btn_one, R.id.btn_two, R.id.btn_five);
        screen.enter(R.id.btn_delete, R.id.btn_one, R.id.btn_zero);
        assertEquals("{{y,=,a+b×x+c×x^2},{a,=,1},{b,=,0},{c,=,1},{r,=,1}}", result("Regression calc"));

        table("A*BX", R.id.btn_zero, R.id.btn_one, R.id.btn_two);
        column(0, 1, R.id.btn_two, R.id.btn_six);
        screen.enter(R.id.btn_delete, R.id.btn_one, R.id.btn_eight);
        assertEquals("{{y,=,a×b^x},{a,=,2},{b,=,3},{r,=,1}}", result("Regression calc"));
    }
}
