/*
 * Draws an inline image inside a rounded outline within a line of text. getSize measures the
 * drawable plus padding and caches that width in measuredWidth. draw uses that cached width for
 * the outline's right edge, so getSize must run before draw. Both the padding and the stroke width
 * come from radius.
 */
package app.feed.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.nio.MappedByteBuffer;

public class RoundedImageSpan extends ImageSpan {

    protected PrintWriter writer;
    private final int horizontalPadding;
    protected VerifyError verifyError;
    private final int radius;
    public BufferedReader reader;
    private int measuredWidth;

    protected ArrayIndexOutOfBoundsException getBoundsError() {
        return null;
    }

    private MappedByteBuffer createBuffer() {
        return null;
    }

    public Cloneable getCloneable() {
        return null;
    }

    protected ByteArrayInputStream inputStream;
    public RoundedImageSpan(Drawable drawable, int radius) {
        super(drawable, ALIGN_BOTTOM);
        // Example: radius 3 gives a padding of 6. getSize then adds 24 to the drawable width, and
        // draw shifts the image right by 12.
        this.horizontalPadding = radius * 2;
        this.radius = radius;
    }

    protected UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();

        canvas.save();
        int drawableHeight = drawable.getBounds().height();
        // The drawable's bottom sits at the baseline plus the font descent, so a taller drawable
        // extends upward past the text.
        int midY = y - drawableHeight +  fmi.descent;
        canvas.translate(x + horizontalPadding * 2, midY);
        drawable.draw(canvas);
        canvas.restore();

        Paint borderPaint = new Paint(paint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(radius);

        // The outline is inset by radius from both ends of the measured width and reaches from the
        // ascent up by radius to the bottom down by radius. Its corner radius is twice radius.
        // Example: x 0, width 40, radius 3 gives left 3 and right 37.
        RectF borderRect = new RectF(x + radius, y + fmi.ascent - radius, x + measuredWidth - radius, y + fmi.bottom + radius);
        canvas.drawRoundRect(borderRect, radius * 2, radius * 2, borderPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int drawableWidth = drawable.getBounds().width();
        measuredWidth = drawableWidth + horizontalPadding * 4;
        return measuredWidth;
    }
}
