package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.calc.graph.graph.GraphSurface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describe a graph element
 */
public interface GraphElement {
    /**
     * Elements without a color of their own may return 0, as WindowBounds does.
     */
    int getColor();

    /**
     * Draw the element to the graph
     *
     * @param graph   - the parent graph
     * @param canvas  - for drawing
     * @param drawVar - whether to draw quickly with less detail
     */
    void draw(GraphSurface graph, Canvas canvas, boolean drawVar);

    /**
     * Append the element to the xml document
     *
     * @param doc  - the document
     * @param root - the root node
     */
    void saveXml(Document doc, Element root);

    /**
     * May return null, as WindowBounds does, so callers must check.
     */
    Paint getPaint();
}
