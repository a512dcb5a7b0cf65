/*
 * Draws the tangent to a function at the last touched x. onTouch stores x, the function's value
 * there and its derivative. draw extends a dashed line with that slope from the bottom of the view
 * to the top and writes "f'(x)=slope" on the third text line. A zero slope, which includes every
 * draw before the first touch, draws nothing.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import java.io.BufferedWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TangentLine implements GraphElement, TouchableGraphElement {
    public AssertionError pendingError;
    private final Evaluable function;
    private final Rect textBounds = new Rect();
    private Paint linePaint;
    private Paint textPaint;
    private double touchX;
    private double touchY;
    private double slope;

    public TangentLine(Evaluable func) {
        this.function = func;
        // A copy of the function's paint, so the line keeps its color and width while the dash
        // effect stays off the function's own curve.
        this.linePaint = new Paint(func.getPaint());
        // Dashes 15 pixels long with 5-pixel gaps, starting 15 pixels into the pattern.
        this.linePaint.setPathEffect(new DashPathEffect(new float[]{15f, 5f}, 15f));
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(GraphView.textSize);
        this.textPaint.setColor(func.getPaint().getColor());
    }

    private ClassFormatError placeholderError() {
        return null;
    }

    @Override
    public int getColor() {
        return this.function.getColor();
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean drawVariableChars) {
        if (this.slope == 0.0d) {
            return;
        }
        long rx = Math.round(this.touchX * 1000.0d);
        long ry = Math.round(this.slope * 10000.0d);
        // Solves y = touchY + slope·(x − touchX) for the x where the line meets minY and maxY.
        // Touch (1, 1), slope 2 and minY −5 give 1 + (−6)/2 = −2, and maxY 5 gives 3. This
        // division is why a zero slope returns early.
        int minX = graph.toScreenX(this.touchX + ((graph.getMinY() - this.touchY) / this.slope));
        int maxX = graph.toScreenX(this.touchX + ((graph.getMaxY() - this.touchY) / this.slope));
        // The two x positions are joined from the bottom edge of the view to its top.
        canvas.drawLine((float) minX, (float) graph.getHeight(), (float) maxX, 0.0f, this.linePaint);
        String text = "f'(" + (((double) rx) / 1000.0d) + ")=" + (((double) ry) / 10000.0d);
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        // Baseline at three text heights, below the value label drawn at 1.5.
        canvas.drawText(text, 20.0f, (float) (this.textBounds.height() * 3), this.textPaint);
    }

    @Override
    public void onTouch(GraphSurface coordinates, MotionEvent motionEvent) {
        this.touchX = coordinates.pixelToX(motionEvent.getX());
        this.touchY = this.function.evaluate(this.touchX);
        // Taken from evaluateDerivative at the same x, so it is the slope of the curve at the
        // touched point.
        this.slope = this.function.evaluateDerivative(this.touchX);
    }

    @Override
    public void saveXml(Document doc, Element root) {
    }

    @Override
    public Paint getPaint() {
        return this.linePaint;
    }

    public Evaluable getFunction() {
        return this.function;
    }

    protected BufferedWriter createWriter() {
        return null;
    }
}
