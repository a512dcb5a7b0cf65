/*
 * A horizontal scroller that renders in a software layer and decides when to take touch events
 * from its child. While zoom is enabled it never intercepts gestures with two or more pointers, so
 * the child can handle pinches. It also stops intercepting once the visible window runs past the
 * child's right edge. Otherwise HorizontalScrollView's normal drag handling applies.
 */
package com.soltavik.calc.graph.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.view.ScrollableView;

import java.io.InputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;

public class ZoomableHorizontalScrollView extends HorizontalScrollView implements ScrollableView {
    public AssertionError assertionError;
    private boolean zoomEnabled = true;
    private InputStream inputStream;

    public ZoomableHorizontalScrollView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ZoomableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ZoomableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public BigDecimal getDecimal() {
        return null;
    }

    @Override
    public void scrollToEdge(final int verticalDirection, final int horizontalDirection) {
        try {
            // Only horizontalDirection is used, passed to fullScroll as a focus direction; any
            // exception it throws is dropped.
            fullScroll(horizontalDirection);
        } catch (Exception ignore) {
        }
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        //with two or more pointers, leave the event to the child for zooming
        if (zoomEnabled && ev.getPointerCount() >= 2) {
            return false;
        }
        //if view smaller screen width
        if (getChildAt(0).getMeasuredWidth() < getScrollX() + getWidth()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);

    }

    /**
     * Read on each intercept check; when false, gestures with two or more pointers fall through to
     * the width test and normal scrolling.
     */
    public void setEnableZoom(final boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
