/*
 * Covers the function editor screen, which loads the graph document named by an intent extra,
 * shows and checks a function's text, and saves on pause; its help item opens the document screen.
 * The file is found through FunctionListFragment.resolveGraphFile and is prepared and read back
 * directly with FunctionWriter and GraphDocumentReader, apart from the activity.
 */
package com.soltavik.calc.graph.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.graph.FunctionListFragment;
import app.graph.FunctionWriter;
import app.graph.GraphDocumentReader;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.document.DocumentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GraphEditorTest {

    /**
     * Pre-order collection of every TextView's text, one per line.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The workspace reads the document, shows y=sin(x), rejects a text that does not parse and
     * writes the document back when it pauses.
     */
    @Test
    public void workspaceRoundTripsItsDocument() throws Exception {
        // The document is written before the activity starts, so setup loads it.
        File file = FunctionListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), "Graph1.xml");
        new FunctionWriter().writeFile(Collections.<GraphElement>singletonList(
                new CartesianFunction("sin(x)", Color.BLUE)), file);

        Intent intent = new Intent().putExtra(FunctionListFragment.KEY_DOCUMENT_FILE, "Graph1.xml");
        ActivityController<GraphEditorActivity> controller =
                Robolectric.buildActivity(GraphEditorActivity.class, intent).setup();
        GraphEditorActivity editor = controller.get();
        EditText edit = editor.findViewById(R.id.edit_function);
        // The field holds the bare function text, with no "y=" in front.
        assertEquals("sin(x)", edit.getText().toString());
        // A text that does not parse shows the parser's message on the field and is not kept.
        edit.setText("sin(x");
        assertNotNull(edit.getError());
        // The file is deleted before the pause, so finding it afterwards shows the pause wrote it,
        // not the earlier setup step.
        file.delete();
        // Pausing alone must be enough to write the document; the controller is never stopped or
        // destroyed here.
        controller.pause();

        List<GraphElement> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, file);
        assertEquals(1, read.size());
        CartesianFunction function = (CartesianFunction) read.get(0);
        assertEquals("sin(x)", function.getFunctionText());
        assertEquals(Color.BLUE, function.getColor());
        // The reread function evaluates at 1 to Math.sin(1) within 1e-9, so its text parses back
        // to the same function and not just to the same string.
        assertEquals(Math.sin(1), function.evaluate(1), 1e-9);
    }

    /** Help in the workspace menu opens DocumentActivity with help/Graph.xml, which shows its text. */
    @Test
    public void helpShowsTheGraphDocument() {
        // Graph2.xml is never written; this test only needs the editor's menu.
        Intent intent = new Intent().putExtra(FunctionListFragment.KEY_DOCUMENT_FILE, "Graph2.xml");
        GraphEditorActivity editor = Robolectric.buildActivity(GraphEditorActivity.class, intent).setup().get();
        // A true return means the editor handled the help item itself.
        assertTrue(editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_help)));
        Intent help = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), help.getComponent().getClassName());

        DocumentActivity document = Robolectric.buildActivity(DocumentActivity.class, help).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(document.findViewById(R.id.content), shown);
        // The first argument prints all collected text if the phrase is missing.
        assertTrue(shown.toString(), shown.toString().contains("Drag with one finger"));
        assertEquals("Graph", document.getTitle().toString());
    }
}
