/*
 * Plots a curve whose x and y are two expressions in a variable t. It samples both at evenly
 * spaced t from startT to endT and joins the screen points into one Path. The Path starts a new
 * segment at invalid samples or at sudden jumps between extremes. draw returns early until both
 * setFunctionX and setFunctionY have run. Changes made through setStartT and setEndT take effect
 * at the next draw. saveXml writes color, both functions and the range, which the Element
 * constructor parses back.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import app.graph.FunctionRegistry;

import f.a.a.a.k;
import f.a.a.a.r;

import java.nio.ReadOnlyBufferException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParametricFunction implements GraphElement {
    public static final String TAG_NAME = "parametric";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final k parserContext = new FunctionContext();
    private final r variable = new r("t");
    /**
     * The default range for t is -10 to 10, which applies when only the color constructor is used.
     */
    private double startT = -10;
    private double endT = 10;
    private f.a.a.a.d_2 paramX;
    private f.a.a.a.d_2 paramY;
    private String functionYString;
    private String functionXString;
    public ReadOnlyBufferException warning;
    protected IllegalMonitorStateException lastError;
    private ClassLoader loader;
    private ThreadDeath pendingDeath;

    public ParametricFunction(int color) {
        parserContext.a(variable);
        FunctionRegistry.register(parserContext);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphView.lineWidth);
        paint.setColor(color);
    }

    public ParametricFunction(int color, String inputFunctionX, String inputFunctionY,
                              double startTIn, double endTIn) {
        this(color);
        startT = startTIn;
        endT = endTIn;
        setFunctionX(inputFunctionX);
        setFunctionY(inputFunctionY);
    }

    /**
     * The start value comes from a "starT" attribute when present, otherwise from "startT", which
     * is the name saveXml writes.
     */
    public ParametricFunction(Element element) {
        this(Integer.parseInt(element.getAttribute("color")),
                element.getAttribute("functionX"),
                element.getAttribute("functionY"),
                Double.parseDouble(element.getAttribute(!element.hasAttribute("starT") ? "startT" : "starT")),
                Double.parseDouble(element.getAttribute("endT")));
    }

    // Evaluate the x component with variable t = tValue
    private double evaluateX(double tValue) {
        // evaluateX and evaluateY pass tValue through the same variable object. So the x and y of
        // one sample come from two separate calls made with the same t.
        variable.a(tValue);
        return paramX.b();
    }

    private double evaluateY(double tValue) {
        variable.a(tValue);
        return paramY.b();
    }

    private Process getProcess() {
        return null;
    }

    private Short getShortValue() {
        return null;
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    public void setStartT(double startT) {
        this.startT = startT;
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean paintBuffer) {
        if (paramX == null || paramY == null)
            return;
        double lastX;
        double lastY;
        double currentX;
        double currentY;
        double currentT;
        boolean newSeg;

        // Seeding lastX and lastY from startT means the first jump test compares the first sample
        // with itself, so it never breaks the curve.
        lastX = evaluateX(startT);
        lastY = evaluateY(startT);
        currentT = startT;
        path.rewind();
        newSeg = true;
        // Buffered draws take half the samples. A range from -10 to 10 with 400 samples gives a
        // stepT of 0.05.
        final int totalT = paintBuffer ? 200 : 400;
        double stepT = (endT - startT) / (double) totalT;

        // Repeated float additions can carry currentT just past endT, so the final sample may fall
        // slightly short of it. When endT is below startT, the loop never runs and an empty path
        // is drawn.
        while (currentT <= endT) {
            currentX = evaluateX(currentT);
            currentY = evaluateY(currentT);
            // Create a new segment if the function value becomes invalid
            // or suddenly jumps to another extreme.
            if (MathUtils.isInvalid(currentX) || MathUtils.isInvalid(currentY) ||
                    (lastX > 20 && currentX < -20) || (lastX < -20 && currentX > 20) ||
                    (lastY > 20 && currentY < -20) || (lastY < -20 && currentY > 20)) {
                // For example, lastX at 25 followed by currentX at -30 ends the segment, so the
                // two points are not joined by a line across the view.
                newSeg = true;
            } else {
                // toScreenX and toScreenY return ints, so every point snaps to a whole pixel.
                int xPixel = graph.toScreenX(currentX);
                int yPixel = graph.toScreenY(currentY);
                if (newSeg) {
                    path.moveTo(xPixel, yPixel);
                    newSeg = false;
                } else {
                    path.lineTo(xPixel, yPixel);
                }
            }
            currentT += stepT;
            // The last values are updated even after an invalid sample. Every comparison with NaN
            // is false, so the sample after a NaN cannot trigger a jump break.
            lastX = currentX;
            lastY = currentY;
        }
        // The Path is kept as a field and rewound at each draw rather than rebuilt.
        canvas.drawPath(path, paint);
    }

    public void setFunctionX(String functionX) {
        paramX = parserContext.a(functionX);
        functionXString = functionX;
    }

    @Override
    public void saveXml(Document doc, Element parent) {
        // The Element constructor reads color, functionX, functionY, the start value and endT from
        // what is written here.
        if (functionXString == null || functionYString == null)
            return;
        Element element = doc.createElement(TAG_NAME);
        element.setAttribute("functionX", functionXString);
        element.setAttribute("functionY", functionYString);
        element.setAttribute("variable", variable.a());
        element.setAttribute("color", String.valueOf(getColor()));
        element.setAttribute("startT", String.valueOf(startT));
        element.setAttribute("endT", String.valueOf(endT));
        parent.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public void setEndT(double endT) {
        this.endT = endT;
    }

    public void setFunctionY(String functionY) {
        paramY = parserContext.a(functionY);
        this.functionYString = functionY;
    }

    public String getFunctionX() {
        return functionXString;
    }

    public String getFunctionY() {
        return functionYString;
    }

    public double getStartT() {
        return startT;
    }

    public double getEndT() {
        return endT;
    }

    public IllegalArgumentException getIllegalArgumentException() {
        return null;
    }

    public InterruptedException getInterruptedException() {
        return null;
    }

    @Override
    public String toString() {
        return "ParametricFunction{" +
                "variable=" + variable +
                ", functionYString='" + functionYString + '\'' +
                ", functionXString='" + functionXString + '\'' +
                ", paramX=" + paramX +
                ", paramY=" + paramY +
                ", startT=" + startT +
                ", endT=" + endT +
                '}';
    }

}
