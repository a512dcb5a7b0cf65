/*
 * Watches touches on their way to the child views and turns one-finger drags into toolbar actions
 * on the listener. A horizontal drag zooms in or out, and a vertical drag shows axes or resets
 * zoom. Nothing happens until setGestureEnable(true) has been called and a listener is set. Events
 * are never consumed here, so the children still receive them. A small state machine in
 * gestureState decides whether a move is acted on, and the anchor point is reset after each action
 * so that a long drag fires once per threshold distance.
 */
package com.soltavik.calc.graph.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.graph.control.ToolbarActions;

import java.io.IOException;

public class GestureLayout extends LinearLayout {
    private final static int STATE_TRACKING = 0;
    private final static int STATE_RELEASED = 1;
    private final static int STATE_BLOCKED = 2;
    private final static int STATE_RESERVED = 3;
    public IllegalMonitorStateException monitorStateError;
    private ToolbarActions scrollListener;
    private float lastX;
    private float lastY;
    /**
     * The value of 50 is only a starting default; every constructor replaces it with 25dp
     * converted to pixels.
     */
    private float scrollThreshold = 50;
    private boolean gestureEnabled = false;

    /**
     * Starts tracking. Multi-touch or a very wide horizontal jump blocks it until an up or cancel
     * releases it. From released it returns to tracking only after a move of at least the
     * threshold from the last anchor.
     */
    @State
    private int gestureState = STATE_TRACKING;

    public GestureLayout(Context context) {
        super(context);
        initThreshold();
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThreshold();
    }

    public GestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThreshold();
    }

    private Character characterPlaceholder() {
        return null;
    }

    public IOException ioPlaceholder() {
        return null;
    }

    /**
     * set threshold to 25dp for scrolling and zooming
     */
    private void initThreshold() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, at density 2.0 the threshold becomes 50px, and at density 3.0 it becomes
        // 75px.
        scrollThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                25, displayMetrics);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (gestureEnabled && scrollListener != null) {
            // getAction is not masked, so multi-pointer actions carry index bits and match none of
            // the cases below; only the pointer-count check handles them.
            final int action = event.getAction();
            // Checked before the switch so that a pinch is never read as a drag.
            if (event.getPointerCount() > 1) {
                gestureState = STATE_BLOCKED;
            }
            switch (action) {
                case MotionEvent.ACTION_UP:
                    gestureState = STATE_RELEASED;
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The down position is the anchor that later moves are measured from.
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (gestureState == STATE_TRACKING) {
                        float deltaX = event.getX() - lastX;
                        // With a 50px threshold, deltaX 120 blocks the gesture as too wide, deltaX
                        // 70 gives one zoom step, and deltaX 30 falls through to the vertical
                        // check.
                        if (Math.abs(deltaX) > scrollThreshold * 2) {
                            gestureState = STATE_BLOCKED;
                        } else if (Math.abs(deltaX) > scrollThreshold) {
                            if (deltaX > 0) {
                                scrollListener.zoomIn();
                            } else {
                                scrollListener.zoomOut();
                            }
                            // Moving the anchor means continued dragging zooms again only after
                            // another threshold of travel.
                            lastX = event.getX();
                            lastY = event.getY();
                        } else {
                            // Vertical movement is checked only when horizontal movement stays
                            // within the threshold, and it has no upper limit. Dragging down shows
                            // the axes and dragging up resets the zoom.
                            float deltaY = event.getY() - lastY;
                            if (Math.abs(deltaY) > scrollThreshold) {
                                if (deltaY > 0) {
                                    scrollListener.showAxes();
                                } else {
                                    scrollListener.resetZoom();
                                }
                                lastY = event.getY();
                                lastX = event.getX();
                            }
                        }
                    } else if (gestureState == STATE_RELEASED) {
                        float moveX = Math.abs(event.getX() - lastX);
                        float moveY = Math.abs(event.getY() - lastY);
                        // The move that switches back to tracking triggers no action itself; the
                        // next move, still measured from the old anchor, does.
                        if (moveX >= scrollThreshold || moveY >= scrollThreshold) {
                            gestureState = STATE_TRACKING;
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    gestureState = STATE_RELEASED;
                    break;
            }
        }
        // Defers to the superclass, so gestures are observed without taking the events from the
        // children.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * @param gestureEnable enable gesture scroll
     */
    public void setGestureEnable(boolean gestureEnable) {
        this.gestureEnabled = gestureEnable;
    }

    public void setOnScrollListener(ToolbarActions scrollListener) {
        this.scrollListener = scrollListener;
    }

    // marks a field holding one of the gesture states
    @interface State {

    }

}
