package app.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import app.graph.function.CartesianFunction;
import app.graph.function.GraphElementTest;
import app.graph.grid.PolarGridLayer;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.calc.graph.settings.SettingsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The graph screen's menu and gestures, on the screen the main screen's graph key opens. */
@RunWith(RobolectricTestRunner.class)
public class GraphFragmentTest {
    private final GraphView view = GraphElementTest.openGraphScreen();
    private final AppCompatActivity activity = (AppCompatActivity) view.getContext();
    private final GraphFragment fragment =
            (GraphFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void assertWindow(double minX, double maxX) {
        assertEquals(minX, view.getMinX(), 1e-9);
        assertEquals(maxX, view.getMaxX(), 1e-9);
    }

    /** One finger pans, two fingers zoom, and the menu's reset brings back x -4..4. */
    @Test
    public void panZoomAndResetChangeTheWindow() {
        touch(MotionEvent.ACTION_DOWN, 400, 400);
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        touch(MotionEvent.ACTION_UP, 500, 300);
        assertWindow(-5, 3); // dragged 1 unit right and 1 unit up
        assertEquals(-5, view.getMinY(), 1e-9);

        touch(MotionEvent.ACTION_DOWN, 300, 400, 500, 400);
        touch(MotionEvent.ACTION_MOVE, 300, 400, 500, 400);
        touch(MotionEvent.ACTION_MOVE, 250, 400, 550, 400); // fingers 200 px apart, then 300
        touch(MotionEvent.ACTION_UP, 250, 400);
        assertWindow(-3, 1); // zoomed in: the range halves around its centre

        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset_window)));
        assertWindow(-4, 4);
        assertEquals(4, view.getMaxY(), 1e-9);
    }

    /** The tangent item asks for a tap; the tapped function gets its tangent and slope label. */
    @Test
    public void tangentShowsTheSlopeAtTheTappedX() {
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_tangent)));
        assertEquals(activity.getString(R.string.no_cartesian_function_found), ShadowToast.getTextOfLatestToast());
        view.addElement(new CartesianFunction("x^2-1", Color.RED));
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_tangent)));
        assertEquals(activity.getString(R.string.tap_function), ShadowToast.getTextOfLatestToast());
        touch(MotionEvent.ACTION_DOWN, 600, 100);
        touch(MotionEvent.ACTION_UP, 600, 100); // x=2, on the curve
        final List<String> texts = new ArrayList<>();
        view.drawGraph(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.contains("f'(2.0)=4.0"));
        assertTrue(view.isTangentMode());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_tangent));
        assertTrue(!view.isTangentMode());
    }

    /** Export writes cache/graph.png and shares it through the app's FileProvider. */
    @Test
    public void exportSharesAPngOfTheGraph() throws Exception {
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_export_to_image)));
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.soltavik.calc.graph.fileprovider/cache/graph.png", uri.toString());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), "graph.png"))) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    /** Settings open on the graph page; coming back applies them: polar coordinates give the polar grid. */
    @Test
    public void settingsApplyOnReturn() {
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_setting)));
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(7, settings.getIntExtra("extra_page", 0));
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.pref_graph_coordinate), "polar").commit();
        Shadows.shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(view.getGraphObjects().get(0) instanceof PolarGridLayer);
    }
}
