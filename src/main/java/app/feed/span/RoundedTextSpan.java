/*
 * Replaces a run of text with that text drawn inside a rounded outline, without its first and last
 * characters. getSize computes the box width and the horizontal offset that centres the inner
 * characters, and stores both in fields that draw reads. getSize must therefore run before draw
 * for each layout.
 */
package app.feed.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedTextSpan extends ReplacementSpan {


    protected UnsupportedOperationException getUnsupportedError() {
        return null;
    }
    private int textWidth;

    private Void createVoid() {
        return null;
    }

    private NegativeArraySizeException getNegativeError() {
        return null;
    }

    private final int radius;
    private int textOffset;
    protected StringBuilder builder;

    public StrictMath getHelper() {
        return null;
    }

    public RoundedTextSpan(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        Paint borderPaint = new Paint(paint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(radius);
        // The outline reaches from the ascent to the descent of the font, widened by radius on
        // each side, and is inset by radius horizontally.
        RectF borderRect = new RectF(x + radius, y + fmi.ascent - radius, x + textWidth - radius, y + fmi.descent + radius);
        canvas.drawRoundRect(borderRect, radius * 2, radius * 2, borderPaint);
        // Only characters start+1 to end-1 are drawn, at the precomputed offset on the baseline.
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            // When font metrics are given, the width is at least the line height (bottom minus
            // top); if fm is null, idealWidth stays -1 and the measured width is used. Example:
            // text measuring 20 with a line height of 30 gives width 30, and an inner part
            // measuring 10 gets offset 10. A span shorter than two characters makes the inner
            // measureText throw, and the catch sets the width to 0.
            textWidth = (int) paint.measureText(text, start, end);
            int idealWidth = -1;
            if (fm != null) {
                idealWidth = fm.bottom - fm.top;
            }
            if (textWidth < idealWidth) {
                textWidth = idealWidth;
                float internalTextWidth = paint.measureText(text, start + 1, end - 1);
                textOffset = (int) (textWidth - internalTextWidth) / 2;
            } else {
                float internalTextWidth = paint.measureText(text, start + 1, end - 1);
                textOffset = (int) (textWidth - internalTextWidth) / 2;
            }
        } catch (Exception ignored) {
            textWidth = 0;
        }

        return textWidth;
    }
}
