/*
 * Graph element that also reacts to touches and gets the surface for converting pixels to graph
 * coordinates.
 */
package app.graph.function;

import android.view.MotionEvent;

import com.soltavik.calc.graph.graph.GraphSurface;

public interface TouchableGraphElement extends GraphElement {
    void onTouch(GraphSurface graphCoordinates, MotionEvent motionEvent);
}
