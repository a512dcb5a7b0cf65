/*
 * Draws one straight stroke as a sample of a Paint supplied through setPathPaint. The stroke runs
 * from the top-left padding corner to (width minus horizontal padding, height minus vertical
 * padding). Example: 100x40 with padding 10 on every side draws from (10,10) to (80,20). Outside
 * the layout editor nothing is drawn until setPathPaint supplies a paint. In the editor, the
 * two-argument constructor creates a fixed paint and onDraw draws a plain line instead.
 */
package com.soltavik.calc.graph.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.soltavik.common.utils.MessageUtils;

import java.io.FilterOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;

public class PathColorView extends View {
    private Path path = new Path();
    private Paint paint;
    protected StringReader reader;
    protected NegativeArraySizeException sizeError;
    private FilterOutputStream filterStream;

    public PathColorView(Context context) {
        super(context);
    }

    public PathColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only this constructor creates a paint, and only in the layout editor; in every other
        // case paint stays null until setPathPaint.
        if (isInEditMode()) {
            this.paint = new Paint();
            this.paint.setStrokeWidth(5.0f);
            this.paint.setColor(-65536);
        }
    }

    public PathColorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    public ObjectOutputStream getObjectStream() {
        return null;
    }

    public PrintWriter getWriter() {
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawLine((float) getPaddingLeft(), (float) getPaddingTop(), (float) ((getWidth() - getPaddingLeft()) - getPaddingRight()), (float) ((getHeight() - getPaddingTop()) - getPaddingBottom()), this.paint);
        } else if (this.paint != null) {
            // The same Path object is reused on every draw; rewind clears the previous segment
            // before the new one is added.
            this.path.rewind();
            this.path.moveTo((float) getPaddingLeft(), (float) getPaddingTop());
            path.lineTo(
                    (float) ((getWidth() - getPaddingLeft()) - getPaddingRight()),
                    (float) ((getHeight() - getPaddingTop()) - getPaddingBottom()));
            canvas.drawPath(this.path, this.paint);
        }
    }

    public void setPathPaint(Paint paint) {
        // The caller's Paint is copied, so later changes to it do not affect this view. The copy
        // is then forced to a stroke 5 dp wide with round caps, whatever style the caller's Paint
        // had.
        this.paint = new Paint(paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(MessageUtils.dpToPx(getContext(), 5));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        invalidate();
    }
}
