/*
 * Plots a polar curve, with a value given by one expression of the angle t, over startPolar to
 * endPolar (default -π to π). setFunction parses the text and derives a second object from it,
 * which evaluateDerivative reads. draw steps the angle, passes each angle and its value to the
 * surface's polar conversion, and joins the points into a Path. That Path breaks into segments at
 * invalid values or at sudden swings between extremes. The range and function text round-trip
 * through saveXml and the Element constructor.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PolarFunction implements Evaluable {
    public static final String TAG_NAME = "polar";
    private final k context = new FunctionContext();
    private final Path path = new Path();
    private final Paint paint;
    private double startPolar = -Math.PI;
    private double endPolar = Math.PI;
    private final r variable = new r("t");
    private String functionString;
    private f.a.a.a.f_2 expression;
    private f.a.a.a.d_2 derivative;


    public PolarFunction(int color) {
        context.a(variable);
        FunctionRegistry.register(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphView.lineWidth);
        paint.setColor(color);
    }

    public PolarFunction(String function, int color, double start, double end) {
        this(color);
        functionString = function;
        startPolar = start;
        endPolar = end;
        setFunction(function);
    }

    public PolarFunction(Element element) {
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")),
                Double.parseDouble(element.getAttribute("startPolar")),
                Double.parseDouble(element.getAttribute("endPolar")));
    }

    @Override
    public double evaluate(double currentX) {
        variable.a(currentX);
        return expression.b();
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }


    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean paintBuffer) {
        if (expression == null)
            return;
        int x, y;
        double currentX;
        double currentY;
        double dX;
        boolean newSeg;
        // Buffered draws take a third as many steps. At 1080 pixels that is 360 steps, so the
        // default range of 2π gives 1 degree (about 0.0175 rad) per step. An unbuffered draw gives
        // about 0.0058 rad per step.
        final int totalSteps = paintBuffer ? (graph.getWidth() / 3) : graph.getWidth();
        currentX = startPolar;
        path.rewind();
        newSeg = true;
        // Each pass also evaluates one step ahead. The loop therefore stops once currentX passes
        // endPolar minus one step, and the last angle drawn is about one step short of endPolar.
        while (currentX <= endPolar - (endPolar - startPolar) / (double) totalSteps) {
            // currentY holds the value one step ahead and dX the value at the current angle. Only
            // dX is plotted, while currentY serves only the jump test, so each angle is evaluated
            // twice over consecutive passes.
            currentY = evaluate(currentX + (endPolar - startPolar) / (double) totalSteps);
            dX = evaluate(currentX);
            // A value of 25 followed by -30 at the next step drops the point at 25. The next valid
            // angle then starts a new segment with moveTo.
            if (MathUtils.isValid(dX) && !(dX > 20 && currentY < -20) && !(dX < -20 && currentY > 20)) {
                x = graph.polarToScreenX(currentX, dX);
                y = graph.polarToScreenY(currentX, dX);

                if (newSeg) {
                    path.moveTo(x, y);
                    newSeg = false;
                } else
                    path.lineTo(x, y);
            } else {
                newSeg = true;
            }
            currentX += (endPolar - startPolar) / (double) totalSteps;
        }
        canvas.drawPath(path, paint);
    }

    public void setFunction(String function) {
        expression = context.a(function);
        // The derivative object is rebuilt from the newly parsed expression, so it always matches
        // the current text. evaluate and evaluateDerivative both go through the same variable.
        derivative = expression.b(variable);
        this.functionString = function;
    }

    @Override
    public void saveXml(Document doc, Element parent) {
        // The Element constructor needs the function, color, startPolar and endPolar attributes,
        // so nothing is written until a function is set.
        if (functionString == null) {
            return;
        }
        Element ele = doc.createElement(TAG_NAME);
        ele.setAttribute("function", functionString);
        ele.setAttribute("color", String.valueOf(getColor()));
        ele.setAttribute("startPolar", String.valueOf(startPolar));
        ele.setAttribute("endPolar", String.valueOf(endPolar));
        parent.appendChild(ele);
    }

    @Override
    public double evaluateDerivative(double currentX) {
        variable.a(currentX);
        return derivative.b();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String getFunctionText() {
        return functionString;
    }

    public void setStartPolar(double startPolar) {
        this.startPolar = startPolar;
    }

    public double getStartPolar() {
        return startPolar;
    }

    public void setEndPolar(double endPolar) {
        this.endPolar = endPolar;
    }

    public double getEndPolar() {
        return endPolar;
    }

    protected RuntimeException getRuntimeException() {
        return null;
    }

    public StrictMath getStrictMath() {
        return null;
    }

    public IncompatibleClassChangeError getIncompatibleClassChangeError() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarFunction{" +
                "variable=" + variable +
                ", startPolar=" + startPolar +
                ", endPolar=" + endPolar +
                ", functionString='" + functionString + '\'' +
                ", function=" + expression +
                ", derivative=" + derivative +
                '}';
    }

}
