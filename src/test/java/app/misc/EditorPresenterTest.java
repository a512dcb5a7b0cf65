/*
 * Runs program cards through EditorPresenter without the Run button. The run helper builds a bare
 * host activity and an EditorListView with one card, starts the presenter's evaluation task on the
 * thread pool, and polls until the result editor gets text. The results are checked against
 * derivative and solve output, and against the message the engine itself raises for a malformed
 * program. The JSON card store is also checked on a card whose result is null.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.symbolic.Engine;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.EditorListView;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A program card evaluated by the presenter that ProgrammingFragment creates. The card's Run
 * button is not used: EditorListView hands a card its presenter only when the marker check
 * (DecompileChecker) passes, and that check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPresenterTest {

    private static String run(String program) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditorListView list = new EditorListView(host);
        EditorPresenter presenter = new EditorPresenter(list, host);
        EditorHolder card = list.addEditor(null);
        View root = card.getRootView();
        ((EditText) root.findViewById(R.id.edit_input)).setText(program);
        CodeEditor result = root.findViewById(R.id.edit_result);
        ProgressBar progress = root.findViewById(R.id.progress_bar);

        // The task takes the card's mode, the views it updates and the program text read back from
        // the input. It runs on the thread pool so the test thread stays free to pump the main
        // looper.
        presenter.createEvalTask(card.getMode(), result, progress,
                ((EditText) root.findViewById(R.id.edit_input)).getText().toString())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Waits at most 500 × 20 ms, about ten seconds, idling the main looper each round so the
        // task's completion can reach the views; a result still empty after that makes the
        // assertions fail.
        for (int i = 0; i < 500 && result.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The progress bar must end hidden whether the task produced a value or an error message.
        assertEquals(View.GONE, progress.getVisibility());
        return result.getText().toString();
    }

    @Test
    public void cardsEvaluateWithSymja() throws Exception {
        assertEquals("3*x^2", run("D(x^3, x)"));
        assertEquals("{{x->-2},{x->2}}", run("Solve(x^2==4, x)"));
    }

    @Test
    public void syntaxErrorShowsTheEnginesMessage() throws Exception {
        String expected = null;
        try {
            Engine.create(true).evaluate("D(x^3, ");
        } catch (RuntimeException e) {
            // The innermost cause carries the engine's own message, which is the text the card is
            // expected to show.
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            expected = cause.getMessage();
        }
        assertTrue(expected != null && !expected.isEmpty());
        assertEquals(expected, run("D(x^3, "));
    }

    /** A card saved before it had a result is read back with the cards after it. */
    @Test
    public void aCardSavedWithoutResultIsReadBack() throws Exception {
        EditorJsonStore store = new EditorJsonStore(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cards.json"));
        // The first card has a null result; the second card after it checks that reading continues
        // past the null.
        store.writeAll(Arrays.asList(new EditorHolder("D(x^3, x)", null), new EditorHolder("1+1", "2")));
        List<EditorHolder> read = store.getAll();
        assertEquals(2, read.size());
        assertNull(read.get(0).getResult());
        assertEquals("2", read.get(1).getResult());
    }
}
