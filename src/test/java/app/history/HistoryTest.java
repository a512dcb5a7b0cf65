/*
 * Drives the main screen with Robolectric to check the result history and the values kept between
 * starts. In the first test, two sums are evaluated and the up and down keys step through earlier
 * inputs. A history screen is then opened for a result, one row's edit button sends its expression
 * back to the main screen, and the clear action empties the list for later openings too. In the
 * second test, variable A and matrix A are set, the activity is destroyed, both are overwritten in
 * memory and a fresh activity must load the saved values back. The helpers share no state; each
 * waits by idling the main looper between short sleeps.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.keyboard.BaseKeyboardFragment;
import app.matrix.expr.Matrices;
import math.expr.symbols.Variables;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The history of results and the variables kept between starts. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Clicks each id in turn and runs the main looper after every click, so posted work lands
     * before the next key. It then always waits about one second (50 rounds of 20 ms). With no
     * ids, as in click(history), it only waits, which gives a new screen time to load.
     */
    private static void click(Activity a, int... ids) throws InterruptedException {
        for (int id : ids) {
            a.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 50; i++) { // EvalTask runs on an executor
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Polls up to 500 times, about 10 s, until the output matches. It then asserts once more, so a
     * timeout fails showing the actual text instead of passing silently.
     */
    private static void awaitOutput(Activity a, String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !expected.equals(shown(a.getWindow().getDecorView(), R.id.display_output)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, shown(a.getWindow().getDecorView(), R.id.display_output));
    }

    /**
     * Renders a display's expression with String.valueOf, so a token list appears in brackets,
     * such as "[1, +, 1]". Because it searches below root, it works on a list row as well as on
     * the whole window.
     */
    private static String shown(View root, int id) {
        return String.valueOf(((BaseDisplayView) root.findViewById(id)).getExpression());
    }

    @Test
    public void historyKeysScreenPickAndClear() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each wait makes sure 1+1 gives "[2]" before 2×3 is typed, so both entries are stored in
        // order.
        click(main, R.id.btn_one, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        awaitOutput(main, "[2]");
        click(main, R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals);
        awaitOutput(main, "[6]");

        View screen = main.getWindow().getDecorView();
        // Up recalls the newest entry first: one press gives 2×3, a second gives 1+1 with its
        // stored output, and down moves one step forward again.
        click(main, R.id.btn_up);
        assertEquals("[2, ×, 3]", shown(screen, R.id.display_input));
        click(main, R.id.btn_up);
        assertEquals("[1, +, 1]", shown(screen, R.id.display_input));
        assertEquals("[2]", shown(screen, R.id.display_output));
        click(main, R.id.btn_down);
        assertEquals("[2, ×, 3]", shown(screen, R.id.display_input));

        ((BaseKeyboardFragment) main.getInputHandler()).openHistory();
        // Opening history starts HistoryActivity for a result with code 1002. The recorded intent
        // is reused to build the history screen, so that screen sees the same extras.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1002, request.requestCode);
        assertEquals(HistoryActivity.class.getName(), request.intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent).setup().get();
        click(history);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // An unverified package trims each mode's list at random; the oldest entry always stays.
        assertTrue(list.getAdapter().getItemCount() >= 1);
        // Only rows laid out as children are searched, so the 1+1 row must be among them for
        // assertNotNull to pass.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), R.id.display_input).equals("[1, +, 1]")) row = list.getChildAt(i);
        }
        assertNotNull(row);
        assertEquals("[2]", shown(row, R.id.display_output));

        // Edit finishes the history screen with a result. That result code and intent are handed
        // to the main activity by hand, and the looper run lets the main screen load 1+1 into its
        // input.
        row.findViewById(R.id.btn_edit).performClick();
        assertTrue(history.isFinishing());
        ShadowActivity shadowHistory = Shadows.shadowOf(history);
        Shadows.shadowOf(main).receiveResult(request.intent, shadowHistory.getResultCode(), shadowHistory.getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("[1, +, 1]", shown(screen, R.id.display_input));

        // This screen is built without the request intent. The clear takes effect only after the
        // confirmation dialog's positive button is pressed.
        HistoryActivity second = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        click(second, R.id.btn_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A new screen opened after the clear still has no rows and shows the empty view, so the
        // clear reached the stored list and not only this adapter.
        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        click(again);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void variableAndMatrixSurviveARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // These values are set after setup and before destroy. Matrix A is a 2×2 zero matrix with
        // cell (1,1) set to 7.
        Variables.ofName(Variables.VARIABLE_A).assign(ExpressionList.fromValue(42));
        ExpressionMatrix matrix = Matrices.createZeroMatrix(2, 2);
        matrix.setCell(1, 1, ExpressionList.fromValue(7));
        Matrices.newMatrixA().setAssociativity(matrix);
        first.pause().stop().destroy();

        // Both values are overwritten in memory before the second setup, so the asserts pass only
        // if the new activity reads them back. Cell (0,1) stays 0 from the zero matrix.
        Variables.ofName(Variables.VARIABLE_A).assign(ExpressionList.fromValue(0));
        Matrices.newMatrixA().setAssociativity(Matrices.createDefaultMatrix());
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("[42]", String.valueOf(Variables.lookup(Variables.VARIABLE_A)));
        ExpressionMatrix restored = Matrices.newMatrixA().getMatrix();
        assertEquals("[7]", String.valueOf(restored.getCell(1, 1)));
        assertEquals("[0]", String.valueOf(restored.getCell(0, 1)));
    }
}
