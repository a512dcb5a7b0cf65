/*
 * Marks the points where one function is zero or where two functions meet. The constructor builds
 * a private CartesianFunction whose text is the base function, or the base function minus the
 * second one, so that its zeros are the points sought. Each draw finds the roots again over the
 * visible x range with findRoots. For each root it evaluates the base function to put a filled dot
 * on that curve, adds a ring in the second function's color when there is one, and writes the
 * coordinates above the dot. The roots list and pointPaint are reused from one draw to the next.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.MessageUtils;

import java.io.BufferedOutputStream;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Marks and labels the roots of the function, where it crosses the x-axis
 * <p/>
 * Function graph and function root graph are in the same color
 */
public class FunctionRootPlot implements GraphElement {
    private final static String LOG_TAG = "FunctionRoot";
    public StringReader reader;

    private final CartesianFunction baseFunction;
    private final CartesianFunction subtrahendFunction;
    private final CartesianFunction rootFunction;

    /**
     * Cleared and refilled on every draw.
     */
    private final ArrayList<Double> roots = new ArrayList<Double>();
    /**
     * Prints up to three fraction digits without trailing zeros: 1.23456 becomes 1.235 and 2.5
     * stays 2.5.
     */
    private final DecimalFormat formatter = new DecimalFormat("###.###");

    private final Paint pointPaint;
    private final Paint labelPaint;
    private float labelHeight;

    public FunctionRootPlot(CartesianFunction func, CartesianFunction func2) {
        this.pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pointPaint.setTextSize(GraphView.textSize);
        this.pointPaint.setStyle(Paint.Style.FILL);

        // Copied after text size and fill are set, so labels share them; the shadow and gray color
        // set next apply only to the label paint.
        this.labelPaint = new Paint(this.pointPaint);

        this.labelPaint.setShadowLayer(1f, 0f, 0f, 0xFF000000);
        Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
        // Full line height of the label font, used to raise each label one line above its point.
        this.labelHeight = fontMetrics.descent - fontMetrics.ascent;
        this.labelPaint.setColor(Color.GRAY);

        // Built from the color alone and given its text just below; it is registered like any
        // other CartesianFunction but is not drawn as a curve here.
        this.rootFunction = new CartesianFunction(func.getColor());

        if (func2 != null) {
            // The parentheses subtract the second text as a whole: "x^2" and "2*x+1" give
            // "x^2-(2*x+1)", whose zeros are the intersections.
            this.rootFunction.setFunction(func.getFunctionText() + "-(" + func2.getFunctionText() + ")");
        } else {
            this.rootFunction.setFunction(func.getFunctionText());
        }

        this.baseFunction = func;
        this.subtrahendFunction = func2;
    }

    private String formatValue(double valueToFormat) {
        return this.formatter.format(valueToFormat);
    }

    @Override
    public int getColor() {
        return this.rootFunction.getColor();
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean drawVariableChars) {
        long t1 = System.currentTimeMillis();

        // The root function's paint carries the line width set by CartesianFunction, so the dot
        // radius is 1.5 line widths.
        float rPoints = this.rootFunction.getPaint().getStrokeWidth() * 1.5f;
        this.roots.clear();

        // Forced bisection depth is log2 of the width minus one: a width of 1024 gives 9, that is
        // 512 intervals of about two pixels each.
        int minCount = (int) (Math.log(graph.getWidth()) / Math.log(2) - 1);
        // (int)(log2(10000000) + 2) = (int)(23.25 + 2) = 25, so the narrowest intervals are the
        // visible range divided by 2^25.
        int maxCount = (int) ((Math.log(10000000) / Math.log(2)) + 2);
        this.rootFunction.findRoots(this.roots, graph.getMinX(), graph.getMaxX(), 0, minCount, maxCount);

        long t2 = System.currentTimeMillis();
        if (DebugLog.enabled) {
            DebugLog.log(LOG_TAG, (Object) ("draw: time = " + (t2 - t1) + " ms"));
        }

        for (Double d : this.roots) {
            double x = d;
            // y comes from the base function, not from the difference, so the dot sits on the
            // drawn curve rather than on the axis.
            double y = this.baseFunction.evaluate(x);

            // Color and style are reset for each root because the ring branch leaves the paint
            // stroked in the second color.
            this.pointPaint.setColor(this.baseFunction.getColor());
            this.pointPaint.setStyle(Paint.Style.FILL);

            int xs = graph.toScreenX(x);
            int ys = graph.toScreenY(y);
            canvas.drawCircle((float) xs, (float) ys, rPoints, this.pointPaint);

            if (this.subtrahendFunction != null) {
                this.pointPaint.setColor(this.subtrahendFunction.getColor());
                this.pointPaint.setStyle(Paint.Style.STROKE);
                this.pointPaint.setStrokeWidth(MessageUtils.density * 2f);
                // The ring lies 3 density units outside the dot and is drawn with a stroke 2
                // density units wide.
                canvas.drawCircle((float) xs, (float) ys, (MessageUtils.density * 3.0f) + rPoints, this.pointPaint);
            }

            // A root at 1.5 where the base function is 2.25 is labeled "(1.5;2.25)".
            String text = "(" + formatValue(x) + ";" + formatValue(y) + ")";
            // Centered on the point horizontally, with its baseline one label height above it.
            canvas.drawText(text,
                    ((float) xs) - (this.labelPaint.measureText(text) / 2.0f),
                    ((float) ys) - this.labelHeight, this.labelPaint);
        }
    }

    @Override
    public void saveXml(Document doc, Element root) {
    }

    @Override
    public Paint getPaint() {
        return this.pointPaint;
    }

    public CartesianFunction getSubtrahendFunction() {
        return this.subtrahendFunction;
    }

    public CartesianFunction getBaseFunction() {
        return this.baseFunction;
    }

    protected BufferedOutputStream openStream() {
        return null;
    }

    protected UnsupportedOperationException createError() {
        return null;
    }
}
