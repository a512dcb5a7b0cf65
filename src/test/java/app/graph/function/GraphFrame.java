/*
 * Opens the graph screen the way a user does and records what GraphView.drawGraph asks a canvas to
 * draw. openGraphScreen follows the main screen's graph key to the activity it starts and sizes
 * its view. The constructor runs one drawGraph against this subclass, whose overrides record
 * instead of drawing: path points and circle centres by paint colour, lines with their stroke
 * width, and bitmaps. near and column then query those records.
 */
package app.graph.function;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.app.AppCompatActivity;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.calc.graph.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * What one frame of the graph draws, through GraphView.drawGraph (the screen and its image
 * export draw with it): the points of each colour's paths and circles, the lines' widths and the
 * bitmaps. Robolectric's default graphics keep no pixels, and its pixel-drawing mode has no
 * Linux Arm library, so the frame is checked at the canvas.
 */
public class GraphFrame extends Canvas {
    /** The main screen's graph key, then the screen it starts; its GraphView 800 px square: x and y -4..4. */
    public static GraphView openGraphScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_graph).performClick();
        // The click only starts the next activity; its intent is captured here and built by hand
        // with the same intent, so its extras reach the screen.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        try {
            // The activity class is loaded by the name in the intent, so the test follows
            // whichever screen the key starts.
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> screen =
                    (Class<? extends AppCompatActivity>) Class.forName(next.getComponent().getClassName());
            GraphView view = Robolectric.buildActivity(screen, next).setup().get().findViewById(R.id.graph_view);
            // Laying out at 800 px before resetWindow lets the reset fit -4..4 to that size, which
            // gives 100 px per unit.
            view.layout(0, 0, 800, 800);
            view.resetWindow();
            return view;
        } catch (ClassNotFoundException e) {
            // A missing activity class fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Keyed by the paint's full ARGB colour; each entry is an x,y pair.
     */
    final Map<Integer, List<float[]>> marks = new HashMap<>();
    final List<float[]> lines = new ArrayList<>();
    final List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Field initialisers run right after super(...), so the record lists exist before drawGraph
     * calls back into the overrides.
     */
    GraphFrame(GraphView view) {
        super(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        view.drawGraph(this);
    }

    private void mark(int color, float x, float y) {
        marks.computeIfAbsent(color, c -> new ArrayList<>()).add(new float[]{x, y});
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        // approximate returns triples of fraction, x and y within 0.5 px, so each point's x is at
        // offset 1 and its y at offset 2.
        float[] points = path.approximate(0.5f);
        for (int i = 0; i < points.length; i += 3) mark(paint.getColor(), points[i + 1], points[i + 2]);
    }

    @Override
    public void drawCircle(float x, float y, float radius, Paint paint) {
        // Only the centre is kept; the radius is ignored.
        mark(paint.getColor(), x, y);
    }

    @Override
    public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
        lines.add(new float[]{x0, y0, x1, y1, paint.getStrokeWidth()});
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        bitmaps.add(bitmap);
    }

    /** Whether something of this colour is drawn within 4 px of (x, y). */
    boolean near(int color, float x, float y) {
        // The test area is a square of ±4 px on each axis, not a circle; a colour with no marks
        // yields false.
        for (float[] point : marks.getOrDefault(color, new ArrayList<>())) {
            if (Math.abs(point[0] - x) <= 4 && Math.abs(point[1] - y) <= 4) return true;
        }
        return false;
    }

    /** The widths of the full-height lines at the column x: 2 px an axis, 1 px a grid line. */
    Set<Integer> column(float x) {
        Set<Integer> widths = new TreeSet<>();
        for (float[] line : lines) {
            // Uses exact float matches, so only vertical lines at exactly x that run from y 0 down
            // to 800 count; the width is truncated to int.
            if (line[0] == x && line[2] == x && line[1] == 0 && line[3] == 800) widths.add((int) line[4]);
        }
        return widths;
    }
}
