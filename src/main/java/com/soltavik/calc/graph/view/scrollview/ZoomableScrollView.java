/*
 * A vertical scroller that leaves gestures with two or more pointers to its child while zoom is
 * enabled. Otherwise it defers to ScrollView and treats any exception from that as no
 * interception. After each layout it picks its layer type from its width: software rendering when
 * it spans more than a third of the screen width, otherwise the type it had when created.
 */
package com.soltavik.calc.graph.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import app.view.ScrollableView;

import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;

public class ZoomableScrollView extends ScrollView implements ScrollableView {
    public BufferUnderflowException underflowError;
    private boolean zoomEnabled = true;
    /**
     * Read during field initialization, after the ScrollView constructor has run, so it keeps the
     * layer type from that point for onLayout to restore.
     */
    private final int originalLayerType = getLayerType();
    private SequenceInputStream inputStream;
    private Exception lastError;

    public ZoomableScrollView(Context context) {
        super(context);
    }

    public ZoomableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoClassDefFoundError getFailure() {

        return null;
    }

    @Override
    public void scrollToEdge(final int verticalDirection, int horizontalDirection) {
        // Only verticalDirection is used; horizontalDirection is ignored.
        fullScroll(verticalDirection);
    }

    public Buffer getBuffer() {

        return null;
    }

    public StreamTokenizer getTokenizer() {

        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        //with two or more pointers, leave the event to the child for zooming
        if (zoomEnabled && ev.getPointerCount() >= 2) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        final int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // if view is small
        // do not enable software layer
        if (getWidth() * 3 > screenWidth) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            setLayerType(originalLayerType, null);
        }
    }

    public void setEnableZoom(final boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }


}
