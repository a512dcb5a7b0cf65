/*
 * Draws a resizable crop frame centred in the view, with a translucent shade outside it and four
 * corner handles, and lets the user resize the frame by dragging a handle. The frame size is kept
 * in cropWidth and cropHeight. updateCorners turns that size into per-handle offsets around the
 * view centre and pushes them into the four static Area constants, which hold the hit bounds and
 * handle shapes that onTouchEvent and onDraw read. Because those constants are static, every
 * instance of this view shares them. Sizes are set in the constructors and bounded once the view
 * is laid out, and getCropRect reports the current frame in view coordinates.
 */
package com.soltavik.calc.graph.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.camera.area.Area;
import app.calc.display.DisplayUtils;

import com.soltavik.common.utils.MessageUtils;

public class CropOverlayView extends View {
    // Semi-transparent background overlay paint
    private Paint shadePaint;
    // Paint of the four corner handles
    private Paint borderPaint;
    //Crop Width OF The Crop Frame
    private int cropWidth;
    //Crop Height Of The Crop Frame
    private int cropHeight;
    // Thickness of the handles, used in UI and touch target hit test
    private int handleThickness;
    //Length of handle drawn in UI
    private int handleLength;
    //Corner Radius of Rounded Corners
    private float cornerRadius;
    // Min width of the cropping frame
    private int minWidth;
    // Min height of the cropping frame
    private int minHeight;
    // Max width of the cropping frame, view width without padding and margins
    private int maxWidth;
    // Max height of the cropping frame, view height without padding and margins
    private int maxHeight;
    // Touch radius of each handles
    private int touchRadius;
    // Vertical offset of the crop frame
    private int verticalOffset;
    // Corner currently being dragged
    private Area activeCorner;
    //touch start coordinates x
    private float touchDownX;
    //touch start coordinates y
    private float touchDownY;
    //crop start width
    private int startWidth;
    //crop start height
    private int startHeight;

    /**
     * Sets the paints and the default frame and handle sizes in pixels; every constructor calls
     * it, so the view is ready however it is created.
     */
    private void initialize() {
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DisplayUtils.dpToPx(7.0F));
        shadePaint = new Paint();
        shadePaint.setColor(0x44000000);
        DisplayUtils.loadDensity(getContext());
        cropWidth = DisplayUtils.dpToPx(291.0F);
        cropHeight = DisplayUtils.dpToPx(113.0F);
        minWidth = DisplayUtils.dpToPx(70.0F);
        minHeight = DisplayUtils.dpToPx(50.0F);
        handleThickness = DisplayUtils.dpToPx(4.0F);
        handleLength = DisplayUtils.dpToPx(21.0F);
        cornerRadius = DisplayUtils.dpToPx(1.5F);
        touchRadius = DisplayUtils.dpToPx(40.0F);


        verticalOffset = DisplayUtils.dpToPx(0.0F);

    }

    /**
     * Offsets are relative to the view centre: CENTER gets (-w/2, -h/2), END (w/2, -h/2), START
     * (-w/2, h/2) and FULL (w/2, h/2). Integer division truncates, so a cropWidth of 101 gives
     * offsets of -50 and 50. This must run again whenever the frame size or the view size changes.
     */
    private void updateCorners() {
        Area.CENTER.x = -cropWidth / 2;
        Area.END.x = cropWidth / 2;
        Area.START.x = -cropWidth / 2;
        Area.FULL.x = cropWidth / 2;

        Area.CENTER.y = -cropHeight / 2;
        Area.END.y = -cropHeight / 2;
        Area.START.y = cropHeight / 2;
        Area.FULL.y = cropHeight / 2;

        // getWidth and getHeight are zero before layout, which is why onSizeChanged calls this
        // once the size is known.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        Area.CENTER.update(centerX, centerY, handleThickness, handleLength, touchRadius);
        Area.END.update(centerX, centerY, handleThickness, handleLength, touchRadius);
        Area.START.update(centerX, centerY, handleThickness, handleLength, touchRadius);
        Area.FULL.update(centerX, centerY, handleThickness, handleLength, touchRadius);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame may not exceed the padded content area minus a 20dp margin on each side; for
        // example, a 1080px-wide view with no padding at density 3 gives 1080 - 120 = 960px.
        maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        maxWidth -= MessageUtils.dpToPixels(getContext(), 20) * 2;
        maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        maxHeight -= MessageUtils.dpToPixels(getContext(), 20) * 2;

        // Rebuilds the handle positions around the new centre.
        updateCorners();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN picks the first handle whose bounds contain the touch, tested in drawing
        // coordinates by removing verticalOffset, and records the start point and size. If no
        // handle is hit, the case falls through to ACTION_UP and clears the drag. Move events have
        // no case, so they go straight to the resize block below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (Area.CENTER.bounds.contains(ev.getX(), ev.getY() - verticalOffset)) {
                    activeCorner = Area.CENTER;
                } else if (Area.END.bounds.contains(ev.getX(), ev.getY() - verticalOffset)) {
                    activeCorner = Area.END;
                } else if (Area.START.bounds.contains(ev.getX(), ev.getY() - verticalOffset)) {
                    activeCorner = Area.START;
                } else if (Area.FULL.bounds.contains(ev.getX(), ev.getY() - verticalOffset)) {
                    activeCorner = Area.FULL;
                }
                if (activeCorner != null) {
                    touchDownX = ev.getX();
                    touchDownY = ev.getY();
                    startWidth = cropWidth;
                    startHeight = cropHeight;
                    return true;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeCorner = null;
                break;
        }
        // The frame stays centred, so moving a handle changes the size on both sides at once:
        // dragging END by deltaX=10 and deltaY=-5 gives startWidth + 20 and startHeight + 10. Left
        // and top handles subtract their delta instead.
        if (activeCorner != null) {
            float deltaX = ev.getX() - touchDownX;
            float deltaY = ev.getY() - touchDownY;
            if (activeCorner == Area.CENTER) {
                cropWidth = (int) (startWidth - 2 * deltaX);
                cropHeight = (int) (startHeight - 2 * deltaY);
            } else if (activeCorner == Area.END) {
                cropWidth = (int) (startWidth + 2 * deltaX);
                cropHeight = (int) (startHeight - 2 * deltaY);
            } else if (activeCorner == Area.START) {
                cropWidth = (int) (startWidth - 2 * deltaX);
                cropHeight = (int) (startHeight + 2 * deltaY);
            } else if (activeCorner == Area.FULL) {
                cropWidth = (int) (startWidth + 2 * deltaX);
                cropHeight = (int) (startHeight + 2 * deltaY);
            }

            // keep crop rect in boundaries

            cropWidth = Math.min(cropWidth, maxWidth);
            cropHeight = Math.min(cropHeight, maxHeight);
            // The minimum is applied after the maximum, so on a view too small to fit the minimum,
            // the minimum wins.
            cropWidth = Math.max(cropWidth, minWidth);
            cropHeight = Math.max(cropHeight, minHeight);
            // Repositions the handles and redraws with the clamped size.
            updateCorners();
            invalidate();
            return true;
        } else {
            // Up and cancel events, and touches that miss every handle, reach here and report the
            // event as not consumed.
            super.onTouchEvent(ev);
            return false;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Everything is drawn shifted down by verticalOffset; onTouchEvent removes the same offset
        // and getCropRect adds it, so touches and the reported rectangle match the drawing.
        canvas.save();
        canvas.translate(0, verticalOffset);

        // Four shade rectangles cover the view outside the frame, using CENTER's width and height
        // as the frame's left and top, END's width as its right and START's height as its bottom.
        // The top and bottom strips span the full width, and the left and right strips fill the
        // gap between them.
        Rect top = new Rect(0, 0, getWidth(), Area.CENTER.height);
        Rect bottom = new Rect(0, Area.START.height, getWidth(), getHeight());
        Rect left = new Rect(0, Area.CENTER.height, Area.CENTER.width, Area.START.height);
        Rect right = new Rect(Area.END.width, Area.END.height, getWidth(), Area.START.height);

        canvas.drawRect(top, shadePaint);
        canvas.drawRect(bottom, shadePaint);
        canvas.drawRect(left, shadePaint);
        canvas.drawRect(right, shadePaint);

        drawCorner(Area.CENTER, canvas);
        drawCorner(Area.END, canvas);
        drawCorner(Area.START, canvas);
        drawCorner(Area.FULL, canvas);

        canvas.restore();
    }


    /**
     * Draws one handle as two rounded bars, the horizontal and vertical shapes held by that Area.
     */
    void drawCorner(Area corner, Canvas canvas) {
        RectF horizontal = corner.horizontal;
        canvas.drawRoundRect(horizontal, cornerRadius, cornerRadius, borderPaint);
        RectF vertical = corner.vertical;
        canvas.drawRoundRect(vertical, cornerRadius, cornerRadius, borderPaint);
    }

    protected IllegalThreadStateException pendingError;
    private Class cachedClass;


    private IllegalStateException getError() {
        return null;
    }


    protected RuntimeException createRuntimeError() {
        return null;
    }


    protected ThreadLocal createThreadLocal() {
        return null;
    }

    /**
     * Returns a new rectangle on each call, in view coordinates, with the same edges the shade
     * leaves uncovered.
     */
    public Rect getCropRect() {
        return new Rect(
                Area.CENTER.width, Area.CENTER.height + verticalOffset,
                Area.END.width, Area.START.height + verticalOffset);
    }

    public CropOverlayView(Context context) {
        super(context);
        initialize();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


}
