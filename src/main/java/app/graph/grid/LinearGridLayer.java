/*
 * Draws a rectangular grid: vertical lines with x labels at multiples of a step, then horizontal
 * lines with y labels at the same step, and the axes last. The step comes from niceStep using the
 * x range only, so both directions share one spacing.
 */
package app.graph.grid;

import android.graphics.Canvas;

import com.soltavik.calc.graph.graph.GraphSurface;

import java.io.BufferedWriter;
import java.io.ObjectStreamException;

import org.matheclipse.core.expression.F;

public class LinearGridLayer extends GridLayerBase {
    private BufferedWriter writer;
    private NullPointerException nullPointerException;

    public LinearGridLayer(boolean showLines, boolean showAxes, boolean showLabels) {
        super(showLines, showAxes, showLabels);
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean fineGraphics) {
        super.draw(graph, canvas, fineGraphics);


        // Stops right after the theme recolor when neither lines nor axes are wanted, so labels
        // are never drawn on their own.
        if (!showLines && !showAxes) {
            //do nothing
            return;
        }

        final int gw = graph.getWidth();
        final int gh = graph.getHeight();

        final double xmin = graph.getMinX();
        final double xmax = graph.getMaxX();
        final double ymin = graph.getMinY();
        final double ymax = graph.getMaxY();

        double step = niceStep(xmax, xmin, graph.getWidth());

        // Starts at the first multiple of step at or above xmin: with xmin -3.2 and step 2.5,
        // ceil(-1.28) is -1, so x runs -2.5, 0, 2.5 and so on up to xmax.
        double x = step * Math.ceil(xmin / step);
        for (; x <= xmax; x += step) {
            /*
             * the beginning of the grid line, from top to bottom
             */
            int pxX = (int) graph.toScreenX(x);
            if (showLines) {
                canvas.drawLine(pxX, 0, pxX, gh, gridPaint);
            }
            if (showLabels) {
                // Keeps x labels just under the x axis but on screen: the row is clamped between 0
                // and gh - labelHeight, and the baseline sits labelHeight lower.
                float labelY = Math.max(0, Math.min(graph.toScreenY(0), gh - labelHeight));
                canvas.drawText(formatValue(x, step), pxX, labelY + labelHeight, labelPaint);
            }
        }
        double y = step * Math.ceil(ymin / step);
        for (; y <= ymax; y += step) {
            /*
             * the beginning of the grid line, from left to right
             */
            if (F.isZero(y)) {
                // Skips the origin row, so no horizontal line or y label is drawn at zero.
                continue;
            }

            final int pxY = graph.toScreenY(y);
            if (showLines) {
                canvas.drawLine(0, pxY, gw, pxY, gridPaint);
            }
            if (showLabels) {
                // Puts each y label one space right of the y axis, clamped between one space from
                // the left edge and the label's own width from the right edge.
                float labelX = Math.max(spaceWidth,
                        Math.min(graph.toScreenX(0) + spaceWidth, gw - labelPaint.measureText(formatValue(y,step))));
                canvas.drawText(formatValue(y,step), labelX, pxY, labelPaint);
            }
        }
        // Drawn last, so the axes sit on top of the grid lines.
        super.drawAxes(graph, canvas);

    }

    public Number getNumber() {
        return null;
    }

    public ObjectStreamException getStreamException() {
        return null;
    }

}
