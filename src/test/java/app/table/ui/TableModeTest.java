/*
 * Drives table mode. table saves the g(x) preference before the screen is built, checks that the
 * presenter is a TableInputFragment and answers f(x)=x², with x typed as ALPHA then ). enter
 * presses keys, then waits up to about 5 s for the input to empty, which shows the next prompt is
 * up. range answers Start 1 and End 5, then the step. column waits for rows in the matrix view and
 * joins one column's cells with commas: column 0 holds x, 1 holds f(x) and 2 holds g(x) when it is
 * enabled.
 */
package app.table.ui;

import static com.soltavik.calc.graph.R.id.*;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionMatrix;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Table mode, picked in the mode dialog: f(x)=, [g(x)=,] Start?, End?, Step?, each closed by =. x is ALPHA + ). */
@RunWith(RobolectricTestRunner.class)
public class TableModeTest {

    private static ModeScreen table(boolean useGx) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_key_table_use_gx), useGx).commit();
        ModeScreen screen = new ModeScreen().pickMode("Table");
        assertEquals(TableInputFragment.class, screen.presenter().getClass());
        return enter(screen, btn_alpha, btn_closed_parentheses, btn_square, btn_equals);
    }

    /** Types one answer and its =, then waits until the next prompt has cleared the input. */
    private static ModeScreen enter(ModeScreen screen, int... keys) throws InterruptedException {
        screen.press(keys);
        for (int i = 0; i < 250 && !screen.text(display_input).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    /** Start 1, end 5, and the step given. */
    private static ModeScreen range(ModeScreen screen, int step) throws InterruptedException {
        // The innermost enter runs first, so the answers go in as start, end, then step, where
        // step is a key id.
        return enter(enter(enter(screen, btn_one, btn_equals), btn_five, btn_equals), step, btn_equals);
    }

    private static String column(ModeScreen screen, int col) throws InterruptedException {
        MatrixDisplayView view = screen.activity.findViewById(matrix_display_view);
        for (int i = 0; i < 250 && (view.getMatrixData() == null || view.getMatrixData().getRowCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ExpressionMatrix data = view.getMatrixData();
        StringBuilder text = new StringBuilder();
        for (int row = 0; row < data.getRowCount(); row++) {
            text.append(row == 0 ? "" : ",").append(CellFormat.toPlainString(data.getCell(row, col)));
        }
        return text.toString();
    }

    @Test
    public void squaresFromOneToFive() throws Exception {
        ModeScreen screen = range(table(false), btn_one);
        assertEquals("1,2,3,4,5", column(screen, 0));
        assertEquals("1,4,9,16,25", column(screen, 1));
    }

    @Test
    public void secondFunctionBeside() throws Exception {
        // g(x) is entered as 2, ALPHA, ), that is 2x, so x from 1 to 5 gives 2 through 10 beside
        // the squares.
        ModeScreen screen = range(enter(table(true), btn_two, btn_alpha, btn_closed_parentheses, btn_equals), btn_one);
        assertEquals("1,4,9,16,25", column(screen, 1));
        assertEquals("2,4,6,8,10", column(screen, 2));
    }

    @Test
    public void stepOfZeroIsAnError() throws Exception {
        // A step of 0 would never move from 1 to 5, and the output shows the math-error string
        // instead of a table.
        ModeScreen screen = range(table(false), btn_zero);
        assertEquals(screen.activity.getString(R.string.error_math), screen.output());
    }
}
