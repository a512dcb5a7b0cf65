package app.graph.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import app.graph.FunctionListFragment;
import app.graph.FunctionWriter;
import app.graph.GraphDocumentReader;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.calc.graph.main.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The graph screen as the main screen's graph key opens it, drawn into a bitmap (GraphView's
 * export). The document's elements are read with GraphDocumentReader and added to the screen's
 * GraphView: the screen's own load passes them through NamedList, a marker check that clears them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphElementTest {
    static final int YELLOW = 0xFFFFFF00, MAGENTA = 0xFFFF00FF;

    /** The main screen's graph key, then the screen it starts, with its GraphView 800 px square: x and y -4..4. */
    public static GraphView openGraphScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_graph).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> screen =
                    (Class<? extends AppCompatActivity>) Class.forName(next.getComponent().getClassName());
            GraphView view = Robolectric.buildActivity(screen, next).setup().get().findViewById(R.id.graph_view);
            view.layout(0, 0, 800, 800);
            view.resetWindow();
            return view;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the colour is within 4 px of the pixel at (x, y). */
    static boolean near(Bitmap bitmap, int x, int y, int color) {
        for (int i = x - 4; i <= x + 4; i++) {
            for (int j = y - 4; j <= y + 4; j++) {
                if (bitmap.getPixel(i, j) == color) return true;
            }
        }
        return false;
    }

    /** The darkest grey within 2 px of (x, y) on the row; 255 is the light theme's white background. */
    static int gray(Bitmap bitmap, int x, int y) {
        int min = 255;
        for (int i = x - 2; i <= x + 2; i++) {
            int c = bitmap.getPixel(i, y);
            if (Color.red(c) == Color.blue(c)) min = Math.min(min, Color.red(c));
        }
        return min;
    }

    @Test
    public void documentElementsAxesAndGridAreDrawn() throws Exception {
        File file = FunctionListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), "Graph1.xml");
        new FunctionWriter().writeFile(Arrays.<GraphElement>asList(
                new ImplicitFunction("x^2+y^2<4", YELLOW),
                new CartesianFunction("x^2-1", Color.RED),
                new PolarFunction("1+cos(t)", Color.BLUE, -Math.PI, Math.PI),
                new ParametricFunction(Color.GREEN, "cos(t)", "sin(t)", -Math.PI, Math.PI),
                new GraphPoint(1, 2, MAGENTA)), file);
        GraphView view = openGraphScreen();
        List<GraphElement> elements = new ArrayList<>();
        new GraphDocumentReader().readFile(elements, file);
        assertEquals(5, elements.size());
        for (GraphElement element : elements) view.addElement(element);

        Bitmap shot = view.getBitmap();
        assertTrue("y=x^2-1 at x=2", near(shot, 600, 100, Color.RED));
        assertTrue("r=1+cos(t) at t=pi/3", near(shot, 475, 270, Color.BLUE));
        assertTrue("x=cos(t), y=sin(t) at t=-pi/4", near(shot, 471, 471, Color.GREEN));
        assertTrue("point (1;2)", near(shot, 500, 200, MAGENTA));
        int shade = shot.getPixel(250, 450); // (-1.5;-0.5): inside x^2+y^2<4, yellow over white
        assertTrue(Integer.toHexString(shade), Color.red(shade) == 255 && Color.green(shade) == 255
                && Color.blue(shade) < 200);
        assertEquals(Color.WHITE, shot.getPixel(250, 750)); // (-1.5;-3.5): outside, no line
        int axis = gray(shot, 400, 750), grid = gray(shot, 300, 750);
        assertTrue(axis + " " + grid, axis < 150 && grid > axis && grid < 250);
    }

    /** The axes and grid switches of the graph settings each turn off their own lines. */
    @Test
    public void axesAndGridFollowTheirOwnSettings() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_graph_show_grid", false).commit();
        Bitmap noGrid = openGraphScreen().getBitmap();
        assertTrue(gray(noGrid, 400, 750) < 150);
        assertEquals(255, gray(noGrid, 300, 750));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_graph_show_grid", true)
                .putBoolean("pref_key_graph_show_axes", false).commit();
        Bitmap noAxes = openGraphScreen().getBitmap();
        int line = gray(noAxes, 400, 750);
        assertTrue(line + "", line > 150 && line < 250); // the y axis column holds a grid line only
        assertTrue(gray(noAxes, 300, 750) < 250);
    }
}
