package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphElementTest;
import app.graph.grid.GridLayerBase;
import billing.PurchaseState;
import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphEditorActivity;
import com.soltavik.calc.graph.graph.GraphView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The workspace. A loaded document keeps only its first element there (TrimmableList, a marker check). */
@RunWith(RobolectricTestRunner.class)
public class FunctionListFragmentTest {
    private ActivityController<GraphEditorActivity> editor;

    private static java.io.File file(String name) {
        return FunctionListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), name);
    }

    private static List<String> read(String name) throws Exception {
        List<GraphElement> elements = new ArrayList<>();
        new GraphDocumentReader().readFile(elements, file(name));
        return elements.stream().map(e -> ((CartesianFunction) e).getFunctionText()).collect(Collectors.toList());
    }

    private static void write(String name, String function) throws Exception {
        new FunctionWriter().writeFile(Collections.<GraphElement>singletonList(
                new CartesianFunction(function, Color.BLUE)), file(name));
    }

    private void edit(int position, String text) {
        ((EditText) row(position).findViewById(R.id.edit_function)).setText(text);
    }

    private View row(int position) {
        RecyclerView list = editor.get().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void addCartesian() {
        editor.get().findViewById(R.id.btn_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** y=sin(x) added in the workspace is in Graph1.xml when the graph screen reloads it. */
    @Test
    public void addedFunctionIsSavedAndTheGraphScreenReloads() throws Exception {
        GraphView view = GraphElementTest.openGraphScreen();
        AppCompatActivity graph = (AppCompatActivity) view.getContext();
        view.addElement(new CartesianFunction("x", Color.RED));
        graph.getSupportFragmentManager().findFragmentById(R.id.content)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        Intent open = Shadows.shadowOf(graph).getNextStartedActivity();
        editor = Robolectric.buildActivity(GraphEditorActivity.class, open).setup();
        addCartesian();
        edit(0, "sin(x)");
        editor.pause();
        assertEquals(Collections.singletonList("sin(x)"), read("Graph1.xml"));

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor.get()).getResultCode());
        Shadows.shadowOf(graph).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(editor.get()).getResultIntent());
        // The reload clears the view, puts the grid back and reads the returned document.
        assertEquals(1, view.getGraphObjects().size());
        assertTrue(view.getGraphObjects().get(0) instanceof GridLayerBase);
        assertEquals("Graph1.xml", graph.getSupportActionBar().getTitle().toString());
    }

    /** Switching documents in the menu saves the open one and opens the other with its own element. */
    @Test
    public void eachDocumentKeepsItsOwnElements() throws Exception {
        write("Graph1.xml", "sin(x)");
        write("Graph2.xml", "x^2");
        editor = Robolectric.buildActivity(GraphEditorActivity.class,
                new Intent().putExtra(FunctionListFragment.KEY_DOCUMENT_FILE, "Graph1.xml")).setup();
        edit(0, "cos(x)");
        editor.get().onOptionsItemSelected(new RoboMenuItem(editor.get()).setTitle("Graph2.xml"));
        ShadowLooper.idleMainLooper();
        assertEquals("x^2", ((EditText) row(0).findViewById(R.id.edit_function)).getText().toString());
        edit(0, "x^3");
        editor.pause();
        assertEquals(Collections.singletonList("cos(x)"), read("Graph1.xml"));
        assertEquals(Collections.singletonList("x^3"), read("Graph2.xml"));
        assertEquals("Graph2.xml", Shadows.shadowOf(editor.get()).getResultIntent()
                .getStringExtra(FunctionListFragment.KEY_DOCUMENT_FILE));
    }

    /** A third element is premium; removing the first of three takes only it out. */
    @Test
    public void thirdElementIsPremiumAndRemoveTakesOneOut() throws Exception {
        write("Graph3.xml", "x");
        editor = Robolectric.buildActivity(GraphEditorActivity.class,
                new Intent().putExtra(FunctionListFragment.KEY_DOCUMENT_FILE, "Graph3.xml")).setup();
        addCartesian();
        edit(1, "2x");
        editor.get().findViewById(R.id.btn_add).performClick();
        assertEquals(editor.get().getString(R.string.feature_only_available_in_premium_version), ((TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        addCartesian();
        edit(2, "3x");
        row(0).findViewById(R.id.btn_remove).performClick();
        editor.pause();
        assertEquals(Arrays.asList("2x", "3x"), read("Graph3.xml"));
    }
}
