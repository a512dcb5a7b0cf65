/*
 * Holds a colored point in graph coordinates and draws it as a filled dot. It is stored as a
 * "point" element with x, y and color, and the Element constructor reads that element back. A
 * point built from a color alone has no coordinates, so it is neither drawn nor saved until both
 * setX and setY have been called.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import java.math.RoundingMode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Mark point, draw point to screen
 */
public class GraphPoint implements GraphElement {
    public static final String TAG = "point";
    /**
     * Boxed so that null can mean unset; the color-only constructor leaves both null.
     */
    private Double x;
    private Double y;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphPoint(double x, double y, int color) {
        this(color);
        this.x = x;
        this.y = y;
    }

    public GraphPoint(int color) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
    }

    /**
     * Reads the attributes that saveXml writes; a non-numeric value makes parseDouble or parseInt
     * throw NumberFormatException.
     */
    public GraphPoint(Element element) {
        this(Double.parseDouble(element.getAttribute("x")),
                Double.parseDouble(element.getAttribute("y")),
                Integer.parseInt(element.getAttribute("color")));
    }

    private RoundingMode createRoundingMode() {
        return null;
    }

    private NoSuchMethodError createError() {
        return null;
    }

    @Override
    public int getColor() {
        return this.paint.getColor();
    }

    public void setX(double x) {
        this.x = x;
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean broken) {
        // Same radius, 1.5 line widths, as the dot drawn by FunctionValueMarker.
        if (this.x != null && this.y != null) {
            canvas.drawCircle((float) graph.toScreenX(this.x),
                    (float) graph.toScreenY(this.y),
                    GraphView.lineWidth * 1.5f, this.paint);
        }
    }

    @Override
    public void saveXml(Document doc, Element root) {
        // Matches the check in draw, so an unset point writes no element.
        if (x == null || y == null) return;

        Element element = doc.createElement(TAG);

        // String.valueOf of a double gives text that Double.parseDouble reads back to the same
        // value, so saved points reload exactly.
        element.setAttribute("x", String.valueOf(this.x));
        element.setAttribute("y", String.valueOf(this.y));
        element.setAttribute("color", String.valueOf(this.getColor()));

        root.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        return this.paint;
    }

    public void setY(double y) {
        this.y = y;
    }

    public Double getX() {
        return this.x;
    }

    public Double getY() {
        return this.y;
    }

    @Override
    public String toString() {
        return "GraphPoint{" + "x=" + x + ", y=" + y + '}';
    }
}
