package app.solver.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import app.graph.FunctionListFragment;
import app.graph.GraphDocumentReader;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.keyboard.ModeScreen;
import calc.mode.ModeRegistry;
import com.soltavik.calc.graph.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The equation solver's graph key writes Solve.xml and opens it in the graph screen. */
@RunWith(RobolectricTestRunner.class)
public class SolverPresenterTest {

    @Test
    public void graphKeyWritesTheSolvedPolynomialToSolveXml() throws Exception {
        ModeScreen screen = new ModeScreen(ModeRegistry.polynomialDegree2);
        int[][] keys = {{R.id.btn_one}, {R.id.btn_zero}, {R.id.btn_subtract, R.id.btn_one}}; // x^2 + 0x - 1
        for (int[] coefficient : keys) {
            screen.press(coefficient);
            String before = screen.text(R.id.display_input);
            screen.press(R.id.btn_equals);
            screen.text(R.id.display_input, before);
        }
        String before = screen.text(R.id.display_output);
        screen.press(R.id.btn_equals);
        screen.text(R.id.display_output, before);
        screen.press(R.id.btn_graph);
        Intent graph = null;
        for (int i = 0; i < 250 && graph == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            graph = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        }
        assertEquals("com.soltavik.calc.graph.graph.GraphActivity", graph.getComponent().getClassName());
        assertEquals("Solve.xml", graph.getStringExtra(FunctionListFragment.KEY_DOCUMENT_FILE));

        List<GraphElement> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, FunctionListFragment.resolveGraphFile(screen.activity, "Solve.xml"));
        assertEquals(1, read.size());
        assertEquals(3, ((CartesianFunction) read.get(0)).evaluate(2), 1e-9);
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) Class.forName(graph.getComponent().getClassName());
        AppCompatActivity shown = Robolectric.buildActivity(type, graph).setup().get();
        assertEquals("Solve.xml", shown.getSupportActionBar().getTitle().toString());
    }
}
