/*
 * Drives the main calculator screen with simulated key taps under Robolectric. It checks that each
 * calculus key writes its function call into the input display and that equals yields the symbolic
 * result. press taps views by id, shown flattens a display to plain text, and answer presses
 * equals and then polls the output, because the result arrives after the click returns. A second
 * test opens the function list dialog and long-clicks its first entry to reach that function's
 * help page.
 */
package app.calc.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.core2.format.CellFormat;
import app.ui.FunctionsDialogFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculusKeysTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets a fresh activity;
     * setup() takes it through create, start and resume so its views exist before any tap.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void press(int... keys) {
        for (int key : keys) {
            main.findViewById(key).performClick();
            // Draining the main looper after every tap runs whatever the click posted, so the next
            // key sees the display already updated.
            ShadowLooper.idleMainLooper();
        }
    }

    private String shown(int display) {
        // Multiplication signs and spaces are removed so assertions compare the bare terms; for
        // example "2 × x" becomes "2x".
        return CellFormat.toPlainString(((BaseDisplayView) main.findViewById(display)).getExpression())
                .replace("×", "").replace("*", "").replace(" ", "");
    }

    private String answer() throws InterruptedException {
        press(R.id.btn_equals);
        // Polls for up to 250 × 20 ms = 5 s; if the output stays empty the loop ends and the empty
        // string is returned, so the assertion fails instead of the test hanging.
        for (int i = 0; i < 250 && shown(R.id.display_output).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shown(R.id.display_output);
    }

    @Test
    public void calculusKeysInsertTheirFunctionAndEqualsAsksSymja() throws Exception {
        // btn_right moves on from the first argument, so the second x becomes the second argument,
        // giving UndefinedIntegrate(x,x).
        press(R.id.btn_undefined_integral, R.id.btn_var_x_2, R.id.btn_right, R.id.btn_var_x_2);
        assertEquals("UndefinedIntegrate(x,x)", shown(R.id.display_input));
        assertEquals("x^2/2", answer());
        press(R.id.btn_clear, R.id.btn_symbolic_derivative, R.id.btn_var_x_2, R.id.btn_square, R.id.btn_right,
                R.id.btn_var_x_2);
        assertEquals("2x", answer());
        press(R.id.btn_clear, R.id.btn_simplify_expr, R.id.btn_var_x_2, R.id.btn_add, R.id.btn_var_x_2);
        assertEquals("Simplify(x+x)", shown(R.id.display_input));
        assertEquals("2x", answer());
        press(R.id.btn_clear, R.id.btn_factor_expr, R.id.btn_var_x_2, R.id.btn_square, R.id.btn_subtract,
                R.id.btn_one);
        // The square key shows as (2) in the plain input text, so x² reads x(2) here while the
        // answer uses ^.
        assertEquals("Factor(x(2)-1)", shown(R.id.display_input));
        assertEquals("(-1+x)(1+x)", answer());

        press(R.id.btn_clear, R.id.btn_expand_expr, R.id.btn_open_parentheses, R.id.btn_var_x_2, R.id.btn_add,
                R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_square);
        assertEquals("ExpandAll((x+1)(2))", shown(R.id.display_input));
        assertEquals("1+2x+x^2", answer());
    }

    @Test
    public void functionListOpensAndShowsAFunctionsHelp() {
        press(R.id.btn_func_list);
        FunctionsDialogFragment dialog = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FunctionsDialogFragment) dialog = (FunctionsDialogFragment) fragment;
        }
        // dialog stays null if no FunctionsDialogFragment was found, and this call then throws,
        // failing the test.
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no rows until it is measured and laid out, so it is given a fixed
        // 600×1200 size; without this getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        TextView first = firstText(list.getChildAt(0));
        assertTrue(first.performLongClick());
        // Index 1 of the flipper is the help page, so the long click must have switched pages.
        assertEquals(1, ((ViewFlipper) root.findViewById(R.id.view_flipper)).getDisplayedChild());
        ViewGroup page = root.findViewById(R.id.scroll_view);
        assertTrue(page.getChildCount() > 0 && firstText(page).getText().length() > 0);
    }

    /**
     * Depth-first search that returns the first TextView in pre-order, the view itself included,
     * or null when the tree has none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
