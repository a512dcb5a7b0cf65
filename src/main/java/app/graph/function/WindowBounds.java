/*
 * Holds a saved view window and applies it to the graph on the first draw only; it draws nothing
 * itself. It is stored as a "bounds" element with its four limits, which the Element constructor
 * reads back. Its color is 0 and it has no paint.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.calc.graph.graph.GraphSurface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WindowBounds implements GraphElement {
    public static final String TAG = "bounds";
    private final double minX;
    private final double maxX;
    private final double minY;
    private final double maxY;
    /**
     * Set on the first draw so that later pans or zooms are not reset by this element.
     */
    private boolean applied = false;

    public WindowBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public WindowBounds(Element element) {
        this(Double.parseDouble(element.getAttribute("minX")),
                Double.parseDouble(element.getAttribute("maxX")),
                Double.parseDouble(element.getAttribute("minY")),
                Double.parseDouble(element.getAttribute("maxY")));
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean drawVariableChars) {
        if (!applied) {
            applied = true;
            // The limits are passed as minX, minY, maxX, maxY, an order different from the
            // constructor's.
            graph.setWindow(minX, minY, maxX, maxY, 1, 1);
        }
    }

    @Override
    public void saveXml(Document doc, Element root) {
        // The attribute names match the ones the Element constructor reads, so a saved window
        // reloads.
        Element element = doc.createElement("bounds");

        element.setAttribute("minX", String.valueOf(this.minX));
        element.setAttribute("maxX", String.valueOf(this.maxX));
        element.setAttribute("minY", String.valueOf(this.minY));
        element.setAttribute("maxY", String.valueOf(this.maxY));

        root.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        return null;
    }
}
