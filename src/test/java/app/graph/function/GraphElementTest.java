/*
 * Writes five kinds of graph element to a document, reads them back and adds them to a freshly
 * opened graph screen. One frame is then inspected through GraphFrame: colour marks at computed
 * pixel positions, the shading bitmap, and the widths of full-height lines that tell axes from
 * grid lines. The second test changes the grid and axes preferences before opening each screen.
 * The window is x and y -4..4 on 800 px, so a unit is 100 px and px 400 is zero.
 */
package app.graph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.PreferenceManager;

import app.graph.FunctionListFragment;
import app.graph.FunctionWriter;
import app.graph.GraphDocumentReader;
import com.soltavik.calc.graph.graph.GraphView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the graph screen draws. The document's elements are read with GraphDocumentReader and added
 * to the screen's GraphView: the screen's own load passes them through NamedList, a marker check
 * that clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphElementTest {
    /**
     * Opaque ARGB colours; GraphFrame keys its marks by each paint's exact colour, so these must
     * match the paints.
     */
    static final int YELLOW = 0xFFFFFF00, MAGENTA = 0xFFFF00FF;

    @Test
    public void documentElementsAxesAndGridAreDrawn() throws Exception {
        File file = FunctionListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), "Graph1.xml");
        new FunctionWriter().writeFile(Arrays.<GraphElement>asList(
                new ImplicitFunction("x^2+y^2<4", YELLOW),
                new CartesianFunction("x^2-1", Color.RED),
                new PolarFunction("1+cos(t)", Color.BLUE, -Math.PI, Math.PI),
                new ParametricFunction(Color.GREEN, "cos(t)", "sin(t)", -Math.PI, Math.PI),
                new GraphPoint(1, 2, MAGENTA)), file);
        GraphView view = GraphFrame.openGraphScreen();
        List<GraphElement> elements = new ArrayList<>();
        new GraphDocumentReader().readFile(elements, file);
        // All five elements survive the round trip through the writer and the reader.
        assertEquals(5, elements.size());
        for (GraphElement element : elements) view.addElement(element);

        GraphFrame frame = new GraphFrame(view);
        // y=2²−1=3 lands at px (400+200; 400−300).
        assertTrue("y=x^2-1 at x=2", frame.near(Color.RED, 600, 100));
        assertTrue("r=1+cos(t) at t=pi/3", frame.near(Color.BLUE, 475, 270));
        // cos(−pi/4)≈0.707 and sin(−pi/4)≈−0.707 give px 400+70.7 on both axes, about 471.
        assertTrue("x=cos(t), y=sin(t) at t=-pi/4", frame.near(Color.GREEN, 471, 471));
        // (1;2) maps to px (400+100; 400−200).
        assertTrue("point (1;2)", frame.near(MAGENTA, 500, 200));
        // (600;200) means y=2, which the curve reaches only at x=±1.732, px 573 and 227, outside
        // the 4 px box.
        assertFalse(frame.near(Color.RED, 600, 200));
        // x^2+y^2<4 is shaded (translucent, alpha 100) into its own bitmap, drawn over the view.
        assertEquals(1, frame.bitmaps.size());
        assertEquals(100, elements.get(0).getPaint().getAlpha());
        assertEquals(new TreeSet<>(Arrays.asList(1, 2)), frame.column(400)); // grid line and y axis
        // px 300 is x=−1, where there is a grid line but no axis.
        assertEquals(Collections.singleton(1), frame.column(300)); // grid line at x=-1
    }

    /** The axes and grid switches of the graph settings each turn off their own lines. */
    @Test
    public void axesAndGridFollowTheirOwnSettings() {
        // Committed before the screen is opened, so the new view is built with grid lines off; the
        // preference stays for the rest of the test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_graph_show_grid", false).commit();
        GraphFrame noGrid = new GraphFrame(GraphFrame.openGraphScreen());
        assertEquals(Collections.singleton(2), noGrid.column(400));
        assertEquals(Collections.emptySet(), noGrid.column(300));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_graph_show_grid", true)
                .putBoolean("pref_key_graph_show_axes", false).commit();
        // The grid is switched back on explicitly, so only the axes switch differs from the
        // defaults here.
        GraphFrame noAxes = new GraphFrame(GraphFrame.openGraphScreen());
        assertEquals(Collections.singleton(1), noAxes.column(400));
        assertEquals(Collections.singleton(1), noAxes.column(300));
    }
}
