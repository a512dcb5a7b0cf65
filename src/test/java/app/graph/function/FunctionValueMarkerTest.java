package app.graph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Trace, from the graph screen's menu, on a polar curve: the marker sits on the curve's polar point. */
@RunWith(RobolectricTestRunner.class)
public class FunctionValueMarkerTest {

    @Test
    public void polarTraceMarkerIsDrawnAtItsPolarPoint() {
        GraphView view = GraphElementTest.openGraphScreen();
        view.addElement(new CartesianFunction("x-10", Color.RED));
        view.addElement(new PolarFunction("1+cos(t)", Color.BLUE, -Math.PI, Math.PI));
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        activity.getSupportFragmentManager().findFragmentById(R.id.content)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_trace));
        // t = pi/3, r = 1.5: the point (0.75;1.299), 100 px per unit from the centre (400;400)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 475, 270.096f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 475, 270.096f, 0));

        final List<String> texts = new ArrayList<>();
        final List<float[]> blueDots = new ArrayList<>();
        view.drawGraph(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                if (paint.getColor() == Color.BLUE) blueDots.add(new float[]{x, y});
            }
        });
        assertTrue(texts.toString(), texts.contains("f(1.047)=1.5"));
        assertEquals(2, blueDots.size()); // the dot and its ring
        assertEquals(475, blueDots.get(0)[0], 1);
        assertEquals(270, blueDots.get(0)[1], 1);
    }
}
