/*
 * Tests GraphView: the graph key opening the graph screen and tracing a function, root and
 * intersection labels, and PNG export. Labels are read by drawing onto a TextCanvas, which records
 * the strings given to drawText instead of pixels. graph inflates the view without a parent, lays
 * it out at 800 by 800 and resets its window before adding functions, so the mapping from graph to
 * screen coordinates is fixed before anything is drawn or tapped.
 */
package com.soltavik.calc.graph.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import app.database.export.BitmapSaver;
import app.graph.function.CartesianFunction;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GraphViewTest {

    /** Keeps the labels the graph's elements draw. */
    static class TextCanvas extends Canvas {
        /**
         * Strings in the order they were drawn, duplicates included.
         */
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            // The size matches the 800 by 800 layout the tests give the view; only drawText calls
            // are recorded.
            super(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    /**
     * The graph key starts GraphActivity by name; it opens Graph1.xml in its GraphView, and a
     * function added after loading is traced at the tapped x.
     */
    @Test
    public void graphKeyOpensTheGraphScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_graph).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.soltavik.calc.graph.graph.GraphActivity", next.getComponent().getClassName());
        // The class is loaded by the name in the intent; the unchecked cast only fails at use if
        // that class is not an AppCompatActivity.
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> screen =
                (Class<? extends AppCompatActivity>) Class.forName(next.getComponent().getClassName());
        AppCompatActivity graph = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals("Graph1.xml", graph.getSupportActionBar().getTitle().toString());

        GraphView view = (GraphView) graph.findViewById(R.id.graph_view);
        // Layout then resetWindow sets the visible range for 800 px, which toScreenX relies on
        // below.
        view.layout(0, 0, 800, 800);
        view.resetWindow();
        view.addElement(new CartesianFunction("x^2-1", Color.RED));
        assertTrue(view.setDerivativeMode(true));
        // Down at (600, 400), then up at the screen x of graph x = 2, traces the function there;
        // x^2-1 at 2 is 4-1 = 3, hence the label "f(2.0)=3.0".
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.toScreenX(2), 400, 0));
        assertTrue(labels(view).contains("f(2.0)=3.0"));
    }

    private static GraphView graph(String... functions) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, so the layout's root must be the GraphView itself for the cast
        // to work.
        GraphView view = (GraphView) host.getLayoutInflater().inflate(R.layout.fragment_graph, null);
        view.layout(0, 0, 800, 800);
        view.resetWindow();
        for (String function : functions) {
            view.addElement(new CartesianFunction(function, Color.RED));
        }
        return view;
    }

    private static List<String> labels(GraphView view) {
        TextCanvas canvas = new TextCanvas();
        // drawGraph draws onto the given canvas, and the labels are whatever strings it passes to
        // drawText.
        view.drawGraph(canvas);
        return canvas.texts;
    }

    @Test
    public void rootsAndIntersections() {
        GraphView view = graph("x^2-1");
        assertTrue(view.setTracePoints(true));
        // x^2-1 is zero where x^2 = 1, that is at x = -1 and x = 1, giving labels "(-1;0)" and
        // "(1;0)" with ';' between the coordinates.
        assertTrue(view.hasFreeIntersection());
        List<String> roots = labels(view);
        assertTrue(roots.toString(), roots.contains("(-1;0)") && roots.contains("(1;0)"));

        // x equals x^2 where x(x-1) = 0, that is at x = 0 and x = 1, giving "(0;0)" and "(1;1)".
        GraphView pair = graph("x", "x^2");
        assertTrue(pair.setIntersectionPoints(true));
        List<String> crossings = labels(pair);
        assertTrue(crossings.toString(), crossings.contains("(0;0)") && crossings.contains("(1;1)"));
        assertTrue(pair.hasSolvedIntersection());
    }

    @Test
    public void exportWritesAPng() throws Exception {
        GraphView view = graph("x^2-1");
        File png = new File(view.getContext().getCacheDir(), "graph.png");
        // The view's bitmap is saved to the cache directory, and save must report success.
        assertTrue(new BitmapSaver().save(png, view.getBitmap()));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            // read may return fewer bytes than asked; requiring 4 keeps a partly filled array from
            // being compared.
            assertEquals(4, in.read(head));
        }
        // A PNG file starts with the byte 0x89 followed by the ASCII letters PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }
}
