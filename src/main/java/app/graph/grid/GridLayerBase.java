/*
 * Shared base for graph grid layers. The constructor builds axis, grid and label paints sized by
 * screen density and text size. A subclass's draw calls this draw first to recolor those paints
 * from the graph's theme, then uses niceStep to choose a spacing, formatValue to label the lines,
 * and drawAxes to finish. The paints are instance state shared by these steps, so the recolor must
 * come before any drawing.
 */
package app.graph.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.graph.function.GraphElement;
import app.graph.theme.ColorScheme;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.common.utils.MessageUtils;

import java.text.DecimalFormat;

import org.matheclipse.core.expression.F;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class GridLayerBase implements GraphElement {
    private static DecimalFormat sciFormatter = new DecimalFormat("0.##E0");
    private static DecimalFormat coarseFormatter = new DecimalFormat("0.###");
    private static DecimalFormat fineFormatter = new DecimalFormat("###.##");
    final boolean showLines;
    final boolean showAxes;
    final boolean showLabels;
    /**
     * candidate multipliers used to generate a nice step
     */
    private final double[] niceArray = {1, 2, 2.5, 5, 10, 20, 25, 50, 100};
    Paint labelPaint;
    Paint gridPaint;
    private Paint axisPaint;
    float spaceWidth;
    float labelHeight;

    GridLayerBase(boolean showLines, boolean showAxes, boolean showLabels) {
        this.showLines = showLines;
        this.showAxes = showAxes;
        this.showLabels = showLabels;

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(MessageUtils.density * 2);

        // Copying axisPaint carries over anti-aliasing, gray color and stroke style; only the
        // alpha and a thinner width are then changed.
        gridPaint = new Paint(axisPaint);
        gridPaint.setAlpha(100);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(MessageUtils.density);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(GraphView.textSize);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Ascent is negative, so this difference is the full text height, used to shift labels
        // below a given row.
        labelHeight = metrics.descent - metrics.ascent;
        spaceWidth = labelPaint.measureText(" ");
    }

    /**
     * formats a grid value, choosing the precision from the step size.
     */
    public static String formatValue(double d, double step) {

        /*
         * to avoid snapping to some close zero-value, in case of 0 just return
		 * "0" directly
		 */
        if (F.isZero(d)) {
            return "0";
        }
        // Precision follows the step size: a step of 0.0005 uses scientific form (0.0015 becomes
        // 1.5E-3), a step of 0.25 allows three decimals, and a step of 2 allows two.
        double absStep = Math.abs(step);
        if (absStep < 0.001) {
            return sciFormatter.format(d);
        } else if (absStep < 1) {
            return coarseFormatter.format(d);
        }
        return fineFormatter.format(d);
    }

    /**
     * Generate a nice step, so that the steps are formatted properly
     */
    double niceStep(double xmax, double xmin, int gw) {

		/*
         * assume at minimum we should have 120 dp apart gridlines
		 */
        float mini = 120 * MessageUtils.density;
        float minimumStepCount = gw / mini;
        double diff = xmax - xmin;
        // Scales the candidates to the range's size: with diff 10, log10 is 1, so round(1 - 2) is
        // -1 and the adjustment is 0.1.
        double adjustmentt = Math.pow(10, Math.round(Math.log10(diff) - 2));
        double diff2 = diff;
        int i = 1;
        // Moves to larger candidates while the next one would still give more lines than fit. With
        // diff 10, adjustment 0.1 and room for 3 lines, 0.1×25 gives 4 lines but 0.1×50 gives only
        // 2, so the loop stops and returns 2.5. Because i starts at 1, the result lies between 2
        // and 100 times the adjustment.
        while (i + 1 < niceArray.length
                && diff2 / (adjustmentt * niceArray[i + 1]) > minimumStepCount) {
            i += 1;
        }
        return adjustmentt * niceArray[i];
    }

    @Override
    public int getColor() {
        // Transparent matches no entry in either palette shown, so this layer never makes a
        // palette color look taken to pickColor.
        return Color.TRANSPARENT;
    }

    void drawAxes(GraphSurface graph, Canvas canvas) {
        final int gw = graph.getWidth();
        final int gh = graph.getHeight();

        if (showAxes) {

            // draw the axes through the origin
            int originX = graph.toScreenX(0);
            int originY = graph.toScreenY(0);

            canvas.drawLine(originX, 0, originX, gh, axisPaint);
            canvas.drawLine(0, originY, gw, originY, axisPaint);
        }
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean previewDraw) {
        ColorScheme colorScheme = graph.getTheme();
        labelPaint.setColor(colorScheme.getLabelColor());
        axisPaint.setColor(colorScheme.getAxisColor());
        gridPaint.setColor(colorScheme.getGridColor());
        // setColor above replaces the alpha as well, so the translucency has to be set again after
        // it.
        gridPaint.setAlpha(100);
    }

    @Override
    public Paint getPaint() {
        return axisPaint;
    }

    /**
     * Writes nothing, so no grid settings are stored in the element.
     */
    @Override
    public void saveXml(Document doc, Element element) {

    }

    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
