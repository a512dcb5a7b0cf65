/*
 * Represents a function of x that can be evaluated, differentiated, plotted and written to XML. A
 * constructor stores the function text and gets both function and derivative from the shared
 * context and variable. evaluate and evaluateDerivative set the variable to x and read the result,
 * and the other methods get values only through them. draw samples one value per pixel column, or
 * every third column in quick mode, and builds a path that breaks at invalid values and large
 * jumps. findRoots bisects an x range recursively and adds near-zero points to the caller's list.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.FunctionRegistry;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import com.soltavik.common.debug.DebugLog;

import f.a.a.a.d_2;
import f.a.a.a.k;
import f.a.a.a.r;

import java.io.StreamTokenizer;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CartesianFunction implements Evaluable {
    private static final String LOG_TAG = "CartesianFunction";
    public static final String TAG = "cartesian";
    protected CharSequence label;
    protected StreamTokenizer tokenizer;
    public IllegalMonitorStateException errorHolder;

    /**
     * Built for each instance and handed to FunctionRegistry during construction; the variable
     * named "x" is passed to it before any function text is.
     */
    private final k context = new FunctionContext();
    private final r variable = new r("x");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both stay null until function text is supplied, so evaluate and evaluateDerivative need
     * setFunction first on an instance built from a color alone.
     */
    private d_2 function;
    private d_2 derivative;
    private String functionText;

    public CartesianFunction(String function, int color) {
        this(color);
        this.functionText = function;
        // Runs after this(color), so the variable has already gone to the context and the context
        // is already registered.
        this.function = this.context.a(function);
        // The derivative is taken with respect to the same variable that evaluate and
        // evaluateDerivative set.
        this.derivative = this.function.b(this.variable);
    }

    public CartesianFunction(int color) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(GraphView.lineWidth);
        this.paint.setColor(color);
        this.context.a(this.variable);
        FunctionRegistry.register(this.context);
    }

    public CartesianFunction(Element element) {
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")));
    }

    @Override
    public double evaluate(double x) {
        // evaluate and evaluateDerivative both overwrite this shared variable before reading, so
        // calls on one instance must not overlap.
        this.variable.a(x);
        return this.function.b();
    }

    @Override
    public int getColor() {
        return this.paint.getColor();
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean broken) {
        // Holds the previous sample, seeded with the value at the left edge, so each new sample
        // can be checked for a jump.
        double start = this.evaluate(graph.getMinX());
        double min = graph.getMinX();
        double max = graph.getMaxX();
        int density = graph.getWidth();
        this.path.rewind();
        // Quick mode samples every third column; each sample is still placed at its own column
        // step+1, so lineTo bridges the skipped columns.
        int i = broken ? 3 : 1;
        boolean isLastBroken = true;
        for (int step = 0; step < density; step += i) {
            double x = max - min;
            double y = (double) (step + 1);
            double width = (double) density;
            // Column step+1 maps linearly into [min, max]: with min -10, max 10 and width 400,
            // step 0 gives -10 + 20*1/400 = -9.95 and step 399 gives 10.
            double y2 = this.evaluate(min + ((x * y) / width));
            // break the line on invalid values and on jumps across the visible range
            if (!MathUtils.isInvalid(y2) && (((!(start > 15.0d) || !(y2 < -15.0d)) && (!(start < -15.0d) || !(y2 > 15.0d))))) {
                // Reached only for finite samples with no swing from above 15 to below -15 or
                // back; a previous value of 20 followed by -30 breaks the line instead.
                int ys = graph.toScreenY(y2);
                // After a break, the next kept point starts a new subpath with moveTo, so no
                // segment crosses the gap.
                if (isLastBroken) {
                    this.path.moveTo((float) (step + 1), (float) ys);
                    isLastBroken = false;
                } else {
                    this.path.lineTo((float) (step + 1), (float) ys);
                }
            } else {
                isLastBroken = true;
            }
            // Updated even for rejected samples, so the jump test always compares neighbouring
            // columns.
            start = y2;
        }
        canvas.drawPath(this.path, this.paint);
    }

    public void setFunction(String text) {
        // Rebuilding the derivative with the function keeps evaluateDerivative matching evaluate;
        // functionText is only changed after both calls return.
        this.function = this.context.a(text);
        this.derivative = this.function.b(this.variable);
        this.functionText = text;
    }

    void findRoots(List<Double> roots, double min, double max, double depth, int heightMin, int heighMax) {
        // The check runs on entry and each call adds at most one root, so the list never exceeds
        // 41 entries and recursion stops early for functions with many zeros.
        if (roots.size() > 40) {
            if (DebugLog.enabled) {
                DebugLog.log(LOG_TAG, (Object) "findRoot: maximum number of roots");
            }
            return;
        }
        double h2 = (max + min) / 2.0d;
        double y1 = this.evaluate(min);
        double y2 = this.evaluate(max);
        // Up to depth heightMin every half is split whatever the signs, so two roots inside one
        // coarse interval are still found; a half is skipped only when its outer endpoint is not
        // finite.
        if (depth < ((double) heightMin)) {
            if (MathUtils.isValid(y1)) {
                findRoots(roots, min, h2, depth + 1.0d, heightMin, heighMax);
            }
            if (MathUtils.isInvalid(y2)) {
                return;
            }
            findRoots(roots, h2, max, depth + 1.0d, heightMin, heighMax);
        } else if (Math.signum(y1) != Math.signum(y2)) {
            if (depth < ((double) heighMax)) {
                if (MathUtils.isValid(y1)) {
                    findRoots(roots, min, h2, depth + 1.0d, heightMin, heighMax);
                }
                if (MathUtils.isInvalid(y2)) {
                    return;
                }
                // max - (max - h2) is the midpoint, so both halves share it.
                findRoots(roots, max - (max - h2), max, depth + 1.0d, heightMin, heighMax);
            } else if (MathUtils.isValid(y1) && Math.abs(y1) <= 1.0E-5d) {
                roots.add(Double.valueOf(min));
            } else if (MathUtils.isValid(y2) && Math.abs(y2) <= 1.0E-5d) {
                roots.add(Double.valueOf(max));
            }
        }
    }

    @Override
    public void saveXml(Document doc, Element root) {
        // An instance built from a color alone, with no setFunction call, has no text and writes
        // nothing.
        if (this.functionText == null) {
            return;
        }
        Element element = doc.createElement(TAG);
        element.setAttribute("function", this.functionText);
        element.setAttribute("color", String.valueOf(getColor()));
        root.appendChild(element);
    }

    @Override
    public double evaluateDerivative(double x) {
        this.variable.a(x);
        return this.derivative.b();
    }

    @Override
    public String getFunctionText() {
        return functionText;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + function +
                ", derivative=" + derivative +
                ", functionString='" + functionText + '\'' +
                '}';
    }
}
