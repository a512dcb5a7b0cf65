/*
 * Shows the value of a function at the last touched position. onTouch turns the touch into an
 * argument and stores it with the function's value there; the argument is x for ordinary functions
 * and an angle for a PolarFunction. draw then marks that point with a dot and a ring and writes
 * "f(arg)=value" in the top-left corner. Until the first touch both stored numbers are 0.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import com.soltavik.common.utils.MessageUtils;

import java.io.FileOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionValueMarker implements TouchableGraphElement {
    public FileOutputStream outputStream;
    protected StringBuffer buffer;
    protected IllegalArgumentException pendingError;
    private final Evaluable function;
    private final Rect textBounds = new Rect();
    private final Paint paint;
    private double angle;
    private double value;
    private IncompatibleClassChangeError unusedError;

    public FunctionValueMarker(Evaluable function) {
        this.function = function;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(GraphView.textSize);
    }


    @Override
    public int getColor() {
        return this.function.getColor();
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean drawVariableChars) {
        // Rounds the argument to three decimals and the value to four: 1.23456 becomes 1235, shown
        // as 1.235, and 2.718281 becomes 27183, shown as 2.7183.
        long x = Math.round(this.angle * 1000.0d);
        long y = Math.round(this.value * 10000.0d);
        // A polar point is placed from angle and radius together; other functions use the argument
        // as x and the value as y.
        int xp = this.function instanceof PolarFunction ? graph.polarToScreenX(this.angle, this.value) : graph.toScreenX(this.angle);
        int yp = this.function instanceof PolarFunction ? graph.polarToScreenY(this.angle, this.value) : graph.toScreenY(this.value);
        this.paint.setColor(this.function.getColor());
        this.paint.setStyle(Paint.Style.FILL);
        float r = GraphView.lineWidth * 1.5f;
        canvas.drawCircle((float) xp, (float) yp, r, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(MessageUtils.density);
        canvas.drawCircle((float) xp, (float) yp, r + (MessageUtils.density * 2.0f), this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        String text = "f(" + (((double) x) / 1000.0d) + ")=" + (((double) y) / 10000.0d);
        this.paint.getTextBounds(text, 0, text.length(), this.textBounds);
        // Placed 20 pixels from the left with its baseline at 1.5 text heights, above the slope
        // label TangentLine draws at three heights.
        canvas.drawText(text, 20.0f, ((float) this.textBounds.height()) + (((float) this.textBounds.height()) / 2.0f), this.paint);
    }

    @Override
    public void onTouch(GraphSurface graphCoords, MotionEvent motionEvent) {
        double angle;
        if (this.function instanceof PolarFunction) {
            // polar functions take the angle of the touched point
            double x = graphCoords.pixelToX(motionEvent.getX());
            double y = graphCoords.pixelToY(motionEvent.getY());
            // Math.atan covers only -π/2 to π/2, so points with x ≤ 0 get π added: (-1, 1) gives
            // -π/4 + π = 3π/4. At x = 0, y/x is infinite and the result is π/2 or 3π/2.
            if (x > 0.0d) {
                angle = Math.atan(y / x);
            } else {
                angle = Math.atan(y / x) + 3.141592653589793d;
            }
        } else {
            angle = graphCoords.pixelToX(motionEvent.getX());
        }
        this.angle = angle;
        // The value is computed once per touch rather than on every draw.
        this.value = this.function.evaluate(this.angle);
    }

    @Override
    public void saveXml(Document doc, Element root) {
    }

    @Override
    public Paint getPaint() {
        return this.paint;
    }

    public Evaluable getFunction() {
        return this.function;
    }
}
