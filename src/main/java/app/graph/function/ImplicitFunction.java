/*
 * Plots a relation in x and y, either an equation or an inequality, by splitting its text at the
 * comparison operator into two expressions and shading the parts of the view where their
 * difference has the wanted sign. setFunction must run before draw shows anything: it stores both
 * sides, expectedSign and hasEqualOperator. An unbuffered draw renders the whole view into an
 * offscreen bitmap through recursive drawCell subdivision and records the viewport it used. A
 * buffered draw only rescales and shifts that bitmap to the current viewport. saveXml writes the
 * function text and color, which the Element constructor reads back.
 */
package app.graph.function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.calc.graph.graph.GraphSurface;
import com.soltavik.calc.graph.graph.GraphView;

import app.graph.FunctionRegistry;

import f.a.a.a.k;
import f.a.a.a.r;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.InvalidObjectException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ImplicitFunction implements GraphElement {
    public static final String TAG_NAME = "implicit";
    private final Paint paint;
    private final k parserContext = new FunctionContext();
    private final r variableX = new r("x");
    private final r variableY = new r("y");
    protected Float scale;
    public Class type;
    private f.a.a.a.f_2 exprX;
    private f.a.a.a.f_2 exprY;
    private int expectedSign;
    private boolean hasEqualOperator;
    private String functionString;
    private Bitmap buffer;
    private Canvas bufferCanvas;
    /**
     * These are recursion limits for drawCell, and every full draw overwrites both. Below
     * coarseDepth a cell is always split. Below fineDepth it is split only where its corner signs
     * differ.
     */
    private int coarseDepth = 5;
    private int fineDepth = 8;
    private double spanX;
    private double spanY;
    private double originX;
    private double originY;
    public CharConversionException lastError;

    public ImplicitFunction(int color) {
        FunctionRegistry.register(parserContext);
        parserContext.a(variableX);
        parserContext.a(variableY);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(GraphView.lineWidth);
    }

    public ImplicitFunction(String funcStr, int color) {
        this(color);
        setFunction(funcStr);
    }

    public ImplicitFunction(Element ele) {
        this(ele.getAttribute("function"),
                Integer.parseInt(ele.getAttribute("color")));
    }

    private double evaluateAt(double x, double y) {
        variableX.a(x);
        variableY.a(y);
        return exprX.b() - exprY.b();
    }

    /**
     * Double.compare puts NaN above zero and -0.0 below 0.0, so a NaN sample counts as positive
     * and -0.0 as negative. The result is matched against expectedSign, which setFunction sets to
     * -1, 0 or 1.
     */
    private int signOf(double value) {
        return Double.compare(value, 0);
    }

    // Subdivides the cell; shades it where the inequality holds and refines it where the sign changes.
    private void drawCell(GraphSurface graph, Canvas canvas, double x, double y, double w, double h, int depth) {
        // Cells below coarseDepth are quartered without sampling. With the draw's coarseDepth of
        // 6, corner tests therefore begin on a 64 by 64 grid of equal cells, not on the whole
        // view.
        if (depth < coarseDepth) {
            drawCell(graph, canvas, x, y, w / 2, h / 2, depth + 1);
            drawCell(graph, canvas, x + w / 2, y, w / 2, h / 2, depth + 1);
            drawCell(graph, canvas, x, y + h / 2, w / 2, h / 2, depth + 1);
            drawCell(graph, canvas, x + w / 2, y + h / 2, w / 2, h / 2, depth + 1);
        } else {
            double f_br = evaluateAt(x + w, y + h);
            double f_tr = evaluateAt(x + w, y);
            double f_bl = evaluateAt(x, y + h);
            double f_tl = evaluateAt(x, y);

            if (signOf(f_tl) == signOf(f_tr)
                    && signOf(f_tl) == signOf(f_bl)
                    && signOf(f_tl) == signOf(f_br)) {
                // When all four corners share a sign, the whole cell is treated as lying on one
                // side. When expectedSign is 0, such a cell is filled only if all four corner
                // values are exactly zero.
                if (signOf(f_tl) != this.expectedSign) {
                    return;
                }
                paint.setAlpha(100);
                canvas.drawRect(
                        graph.toScreenX(x),
                        graph.toScreenY(y + h),
                        graph.toScreenX(x + w),
                        graph.toScreenY(y),
                        paint);
            } else {
                if (depth < fineDepth) {
                    drawCell(graph, canvas, x, y, w / 2, h / 2, depth + 1);
                    drawCell(graph, canvas, x + w / 2, y, w / 2, h / 2, depth + 1);
                    drawCell(graph, canvas, x, y + h / 2, w / 2, h / 2, depth + 1);
                    drawCell(graph, canvas, x + w / 2, y + h / 2, w / 2, h / 2, depth + 1);
                    return;
                } else if (!this.hasEqualOperator) {
                    return;
                } else {
                    paint.setAlpha(255);
                }
                canvas.drawRect(
                        graph.toScreenX(x),
                        graph.toScreenY(y + h),
                        graph.toScreenX(x + w),
                        graph.toScreenY(y),
                        paint);
            }
        }
    }

    private RuntimeException getRuntimeException() {
        return null;
    }

    private ByteArrayOutputStream getOutputStream() {
        return null;
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphSurface graph, Canvas canvas, boolean buffered) {
        // A buffered draw evaluates nothing. It only reshapes the bitmap from the last full draw,
        // and it draws nothing if there has been no full draw yet.
        if (buffered) {
            if (this.buffer != null) {
                canvas.save();
                double vw = graph.getMaxX() - graph.getMinX();
                double vh = graph.getMaxY() - graph.getMinY();
                // Each ratio is the rendered span over the current span. Zooming in until the view
                // is half as wide gives ratio_x 2, which doubles the bitmap horizontally.
                float ratio_x = (float) (spanX / vw);
                float ratio_y = (float) (spanY / vh);
                float ox = (float) (graph.getMinX() - originX);
                float oy = (float) (graph.getMinY() - originY);
                double dx = ox / ratio_x;
                double dy = oy / ratio_y;

                // Scaling pivots on the bitmap's bottom-left corner. The translate then moves the
                // picture by the distance the current minimum has moved from originX and originY,
                // converted into current-view pixels.
                canvas.scale(ratio_x, ratio_y, 0, buffer.getHeight());
                canvas.translate(-(float) (dx * (graph.getWidth() / vw)), (float) (dy * (graph.getHeight() / vh)));
                canvas.drawBitmap(buffer, 0, 0, null);
                canvas.restore();
            }

        } else {
            if (exprX == null || exprY == null)
                return;
            coarseDepth = 6;
            // fineDepth is log2 of the pixel width, capped at 9 and truncated. A width of 1080
            // gives about 10.08 and so 9, which makes the finest cells about 1080/512 ≈ 2.1 pixels
            // wide. A width of 300 gives about 8.23 and so 8.
            fineDepth = (int) Math.min(9, Math.log(graph.getWidth()) / Math.log(2));
            originX = graph.getMinX();
            originY = graph.getMinY();
            spanX = graph.getMaxX() - graph.getMinX();
            spanY = graph.getMaxY() - graph.getMinY();

            // A bitmap of matching size is cleared to transparent and reused. Otherwise the old
            // bitmap is recycled first to release its pixels, and a new ARGB_8888 bitmap with its
            // own canvas replaces it.
            if (buffer != null && buffer.getWidth() == graph.getWidth() && buffer.getHeight() == graph.getHeight())
                buffer.eraseColor(0);
            else {
                if (buffer != null)
                    buffer.recycle();
                buffer = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(buffer);
            }
            // Cells are drawn into bufferCanvas, so the bitmap keeps this render for later
            // buffered draws. It is then copied unscaled onto the target canvas.
            drawCell(graph, bufferCanvas, originX, originY, spanX, spanY, 0);
            canvas.drawBitmap(buffer, 0, 0, null);
        }

    }

    public void setFunction(String input) {
        f.a.a.a.f_2 fx = parserContext.b(input);
        // The regex tries <= and >= before =, < and >. So x^2+y^2<=4 splits into x^2+y^2 and 4,
        // with no empty piece. Text without an operator yields one piece, and parts[1] then
        // throws. Any pieces after the second are ignored.
        String[] parts = input.split("(<=)|(>=)|=|<|>");
        exprX = parserContext.a(parts[0]);
        exprY = parserContext.a(parts[1]);
        // The last token is the comparison operator; its code gives the sign and whether equality counts.
        int count = fx.c();
        int lastOp = fx.d()[count - 1];
        // Codes -8 and -9 clear hasEqualOperator. Codes -9 and -11 give expectedSign 1, codes -8
        // and -10 give -1, and any other code gives 0.
        this.hasEqualOperator = (!(lastOp == -8 || lastOp == -9));
        if (lastOp == -9 || lastOp == -11)
            this.expectedSign = 1;
        else
            this.expectedSign = (lastOp == -8 || lastOp == -10) ? -1 : 0;

        functionString = input;
    }

    @Override
    public void saveXml(Document doc, Element parent) {
        // Nothing is written until a function is set. The color goes out as a signed int, for
        // example opaque red as -65536, and Integer.parseInt in the Element constructor reads that
        // back.
        if (functionString == null)
            return;
        Element ele = doc.createElement(TAG_NAME);
        ele.setAttribute("function", functionString);
        ele.setAttribute("color", String.valueOf(getColor()));
        parent.appendChild(ele);

    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public String getFunction() {
        return functionString;
    }

    public InvalidObjectException getInvalidObjectException() {
        return null;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    @Override
    public String toString() {
        return "ImplicitFunction{" +
                "fx=" + exprX +
                ", fy=" + exprY +
                ", expectedSign=" + expectedSign +
                ", hasEqualOperator=" + hasEqualOperator +
                ", functionString='" + functionString + '\'' +
                '}';
    }
}
