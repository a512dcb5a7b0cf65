/*
 * Exercises VECTOR mode through ModeScreen. editVector opens a vector's dimension dialog, picks a
 * size, applies it and then types one key into each cell of row 0. It waits for each cell to
 * change before it moves on, because the next cell must not be clicked until the last value has
 * landed. The tests then build expressions from menu items and keys and compare the evaluated
 * text. They also cover Ans, the norm's S⇔D toggle, and the error shown for a size mismatch.
 */
package app.vector.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.format.CellFormat;

/**
 * VECTOR mode: A and B are sized through the vector menu's dimension dialog and filled in the cell
 * editor, then combined with the dot product from the menu and × from the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorModeTest {
    /**
     * Built once per test instance, so vectors edited in one test never reach another.
     */
    private final ModeScreen screen = new ModeScreen().pickMode("Vector");

    /** Sets the size in the dimension dialog, then types each cell followed by =; AC ends editing. */
    private void editVector(int dimItem, int size, int... keys) throws InterruptedException {
        // Opens the dimension dialog for the vector chosen by the menu item.
        screen.menu(dimItem);
        DialogFragment dialog = (DialogFragment) screen.activity.getSupportFragmentManager()
                .findFragmentByTag("MatrixDimensionFragment");
        View view = dialog.getDialog().getWindow().getDecorView();
        ((Spinner) view.findViewById(R.id.spinner_column)).setSelection(size - 2);
        view.findViewById(R.id.btn_apply).performClick();
        // Commits the fragment work that Apply queued, so the cell editor is in place before any
        // cell is clicked.
        screen.activity.getSupportFragmentManager().executePendingTransactions();
        // Key c goes into column c of row 0. With no keys, only the size is set and no cell is
        // typed.
        for (int c = 0; c < keys.length; c++) {
            String before = screen.cells();
            screen.cell(0, c).performClick();
            screen.press(keys[c], R.id.btn_equals);
            // The cell text is snapshotted before the click, and the loop waits until it has
            // changed. This keeps the next cell from being clicked before the previous value is
            // stored.
            ModeScreen.await(() -> !screen.cells().equals(before));
        }
        screen.press(R.id.btn_clear);
    }

    private String equals() throws InterruptedException {
        return screen.result(null);
    }

    @Test
    public void dotAndCrossProductOfTheEditedVectors() throws Exception {
        editVector(R.id.btn_dim_vec_a, 3, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        editVector(R.id.btn_dim_vec_b, 3, R.id.btn_four, R.id.btn_five, R.id.btn_six);

        screen.menu(R.id.btn_vec_a);
        screen.menu(R.id.btn_dot_product);
        screen.menu(R.id.btn_vec_b);
        // A = (1,2,3) and B = (4,5,6) give the dot product 4 + 10 + 18 = 32.
        assertEquals("32", equals());

        screen.press(R.id.btn_clear);
        screen.menu(R.id.btn_vec_a);
        screen.press(R.id.btn_multiply);
        screen.menu(R.id.btn_vec_b);
        // The cross product is (2·6 − 3·5, 3·4 − 1·6, 1·5 − 2·4) = (−3, 6, −3).
        assertEquals("{-3,6,-3}", equals());
        // The plain text of the output display runs the entries together with no braces or commas.
        assertEquals("-36-3", screen.shown(R.id.display_output));
    }

    @Test
    public void vectorsOfDifferentSizesGiveTheUnknownError() throws Exception {
        // Only the sizes are set here, so A has three entries and B has two.
        editVector(R.id.btn_dim_vec_a, 3);
        editVector(R.id.btn_dim_vec_b, 2);

        screen.menu(R.id.btn_vec_a);
        screen.menu(R.id.btn_dot_product);
        screen.menu(R.id.btn_vec_b);
        // Symja leaves Dot of unequal shapes unevaluated; the app shows its general error.
        assertEquals(screen.activity.getString(R.string.error_unknown), equals());
    }

    @Test
    public void normIsShownAsADecimalAndAsRootFourteenBySD() throws Exception {
        editVector(R.id.btn_dim_vec_d, 3, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        screen.press(R.id.btn_shift, R.id.btn_fun_cross); // SHIFT on the cross key: Norm(
        screen.menu(R.id.btn_vec_d);
        // The norm of (1,2,3) is √(1 + 4 + 9) = √14 ≈ 3.74165738677.
        assertEquals("3.74165738677", equals());
        // S⇔D switches the shown form to the exact root; the second press switches it back to the
        // decimal.
        screen.press(R.id.btn_s_to_d);
        assertEquals("Sqrt(14)", screen.text(R.id.display_output));
        screen.press(R.id.btn_s_to_d);
        assertEquals("3.74165738677", screen.text(R.id.display_output));
    }

    @Test
    public void menuFunctionsOpenTheirBracketsAndAnsHoldsTheLastVector() throws Exception {
        editVector(R.id.btn_dim_vec_c, 2, R.id.btn_three, R.id.btn_four);
        screen.menu(R.id.btn_normalize);
        screen.menu(R.id.btn_vec_c);
        // C = (3,4) has length 5, so normalizing it gives (3/5, 4/5).
        assertEquals("{3/5,4/5}", equals());

        screen.press(R.id.btn_clear);
        screen.menu(R.id.btn_vec_ans);
        screen.press(R.id.btn_add);
        screen.menu(R.id.btn_vec_c);
        // Ans still holds (3/5, 4/5), and adding C gives (3 + 3/5, 4 + 4/5) = (18/5, 24/5).
        assertEquals("{18/5,24/5}", equals());

        screen.press(R.id.btn_clear);
        screen.menu(R.id.btn_vector_angle);
        screen.menu(R.id.btn_vec_c);
        screen.press(R.id.btn_shift, R.id.btn_closed_parentheses); // SHIFT ): the comma
        screen.menu(R.id.btn_vec_ans);
        // Ans is now (18/5, 24/5), which is 6/5 of C, so the two vectors are parallel and the
        // angle is 0.
        assertEquals("0", equals());

        // the data item opens C in the cell editor
        screen.press(R.id.btn_clear);
        // The 4 typed at the end of the editVector call in the earlier test left the editor's
        // state in place; the data item reopens C there.
        screen.menu(R.id.btn_data_vec_c);
        assertEquals("VctC", ((TextView) screen.activity.findViewById(R.id.txt_matrix_name)).getText().toString());
        // the typed 4 follows the new cell's 0
        assertEquals("04", CellFormat.toPlainString(screen.cell(0, 1).getExpression()));
    }
}
