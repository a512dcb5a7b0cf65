package app.graph.grid;

import android.graphics.Canvas;

import com.soltavik.calc.graph.graph.GraphSurface;

import java.io.PrintWriter;

public class PolarGridLayer extends GridLayerBase {
    public StringIndexOutOfBoundsException indexError;
    public PrintWriter writer;
    protected VerifyError verifyError;

    public PolarGridLayer(boolean showLines, boolean showAxes, boolean showLabels) {
        super(showLines, showAxes, showLabels);
    }

    private AbstractMethodError getMethodError() {
        return null;
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean fineGraphics) {
        super.draw(graph, canvas, fineGraphics);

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

        // Pixels per world unit along x, used for every circle radius: 1000 px over a range of 20
        // gives 50 px per unit.
        float unit = (float) ((1d * gw) / (xmax - xmin));

        // Spans the union of the x and y ranges, so the rings reach whichever axis extends
        // further; -5 and 5 both give a ring of radius 5 × unit.
        double from = Math.min(xmin, ymin);
        double to = Math.max(xmax, ymax);

        final int originY = graph.toScreenY(0);
        final int originX = graph.toScreenX(0);

        for (double x = step * Math.ceil(from / step); x <= to; x += step) {
            if (showLines) {
                float radius = unit * (float) Math.abs(x);
                canvas.drawCircle(originX, originY, radius, gridPaint);
            }

            if (showLabels) {
                int pxX = (int) graph.toScreenX(x);
                float labelY = Math.max(0, Math.min(originY, gh - labelHeight));
                // The ring at a negative x is labelled with its distance, so -5 reads 5.
                canvas.drawText(formatValue(Math.abs(x), step), pxX, labelY + labelHeight, labelPaint);
            }
        }

        //draw radial lines every 30 degrees
        if (showLines) {
            // The view's diagonal, long enough for a ray from an origin inside the view to pass
            // every edge.
            float maxRadius = (float) Math.sqrt(gw * gw + gh * gh);
            canvas.save();
            // Moving the canvas to the origin makes every rotation below pivot there; the outer
            // restore undoes this afterwards.
            canvas.translate(originX, originY);

            // 2π/12 is 30 degrees, so the rays step from 0 by that amount.
            double stepAngle = (2 * Math.PI) / 12;
            for (double angle = 0; angle < 2 * Math.PI; angle += stepAngle) {
                // Each ray is saved and restored, so every rotation starts from the translated
                // state and the absolute degree value gives the right direction.
                canvas.save();
                float degree = (float) Math.toDegrees(angle);
                canvas.rotate(degree);
                canvas.drawLine(0, 0, maxRadius, 0, gridPaint);
                canvas.restore();
            }
            canvas.restore();
        }

        super.drawAxes(graph, canvas);

    }

    public System getSystem() {
        return null;
    }

    public IllegalStateException getStateException() {
        return null;
    }
}
