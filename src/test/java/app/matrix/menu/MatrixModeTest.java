/*
 * Exercises MATRIX mode through a ModeScreen picked on "Matrix". editMatrix opens the size picker
 * from a menu item, clicks the size tag and confirms, then fills each cell with its key and =,
 * waiting for the cells' text to change before the next one; AC ends editing. The tests then build
 * expressions on matrix A from the menu and compare results. For A = {{1,2},{3,4}}: det = 1·4−2·3
 * = −2, A×A = {{7,10},{15,22}}, and A⁻¹ = (1/−2)·{{4,−2},{−3,1}} = {{−2,1},{3/2,−1/2}}.
 */
package app.matrix.menu;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MATRIX mode: A is sized and filled through the matrix menu's dimension item, the size picker and
 * the cell editor, then used with det, ×, x⁻¹ and + from the keys and the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest {
    /**
     * JUnit builds a new instance for each test, so every test starts on its own mode screen.
     */
    private final ModeScreen screen = new ModeScreen().pickMode("Matrix");

    /** Picks the size in the picker, then types each cell (keys[r][c]) followed by =; AC ends editing. */
    private void editMatrix(int dimItem, String size, int[][] keys) throws InterruptedException {
        screen.menu(dimItem);
        DialogFragment picker = (DialogFragment) screen.activity.getSupportFragmentManager()
                .findFragmentByTag("MatrixSizePicker");
        View dialog = picker.getDialog().getWindow().getDecorView();
        dialog.findViewWithTag(size).performClick();
        dialog.findViewById(R.id.btn_select).performClick();
        // Running pending transactions lets the picker's dismissal and the editor it opens settle
        // before any cell is clicked.
        screen.activity.getSupportFragmentManager().executePendingTransactions();
        for (int r = 0; r < keys.length; r++) {
            for (int c = 0; c < keys[r].length; c++) {
                String before = screen.cells();
                screen.cell(r, c).performClick();
                screen.press(keys[r][c], R.id.btn_equals);
                // Waiting for the cells to change keeps the next click from racing the previous =.
                // An empty keys array skips the loop and only sets the size.
                ModeScreen.await(() -> !screen.cells().equals(before));
            }
        }
        screen.press(R.id.btn_clear);
    }

    private String equals() throws InterruptedException {
        return screen.result(null);
    }

    @Test
    public void detProductAndInverseOfTheEditedMatrix() throws Exception {
        editMatrix(R.id.btn_dim_mat_a, "2x2",
                new int[][]{{R.id.btn_one, R.id.btn_two}, {R.id.btn_three, R.id.btn_four}});

        screen.menu(R.id.btn_fun_det);
        screen.menu(R.id.btn_mat_a);
        assertEquals("-2", equals());

        screen.press(R.id.btn_clear);
        screen.menu(R.id.btn_mat_a);
        screen.press(R.id.btn_multiply);
        screen.menu(R.id.btn_mat_a);
        assertEquals("{{7,10},{15,22}}", equals());
        // the product draws its cells, the input the stored matrix's name
        assertEquals("7101522", screen.shown(R.id.display_output));
        assertEquals("MatA[2×2]×MatA[2×2]", screen.shown(R.id.display_input));

        screen.press(R.id.btn_clear);
        screen.menu(R.id.btn_mat_a);
        screen.press(R.id.btn_reciprocal);
        assertEquals("{{-2,1},{3/2,-1/2}}", equals());
    }

    @Test
    public void sizesThatDoNotFitGiveMathError() throws Exception {
        // A 2×2 and a 1×3 matrix cannot be added, so A+B must give the math-error string.
        editMatrix(R.id.btn_dim_mat_a, "2x2", new int[0][]);
        editMatrix(R.id.btn_dim_mat_b, "1x3", new int[0][]);

        screen.menu(R.id.btn_mat_a);
        screen.press(R.id.btn_add);
        screen.menu(R.id.btn_mat_b);
        assertEquals(screen.activity.getString(R.string.error_math), equals());
    }
}
