/*
 * Turns touch gestures on a formula display into cursor moves, zoom and clicks. onTouchEvent feeds
 * the scale detector when zoom is enabled and the gesture detector when scalingEnabled is set. A
 * single tap notifies the click listener and, when the cursor is enabled, handleTap searches the
 * layout tree recursively for the nearest cursor-capable token and moves the cursor there. Pinches
 * rescale the text, and a scroll-to-cursor request waits for the next onDraw.
 */
package com.soltavik.calc.graph.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.editor.token.Token;
import app.formula.render.layout.box.LayoutBox;
import app.formula.render.layout.box.LayoutContainer;
import app.formula.render.layout.box.TokenBox;
import app.formula.render.layout.geometry.GeometryUtils;
import app.layout.render.FormulaLayout;
import app.view.ScrollableView;
import app.graph.control.ToolbarActions;

import java.nio.FloatBuffer;

public class GestureDisplayView extends BaseDisplayView
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener,
        ToolbarActions {
    public AssertionError errorSlot;
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Kept here instead of being registered with View, so clicks are delivered from onSingleTapUp.
     */
    private OnClickListener clickListener;
    private ScrollableView scrollView;
    /**
     * Set by setNeedsScrollToCursor and cleared in onDraw once the scroll has run.
     */
    private boolean needsScrollToCursor = false;

    /**
     * Gates both pinch resizing in onScale and whether touches reach the gesture detector at all.
     * disableScaling and setEnableGestureDetector both write it.
     */
    private boolean scalingEnabled = true;
    /**
     * Off by default, so pinches are ignored until setZoomEnable(true) is called.
     */
    private boolean zoomEnabled = false;

    public GestureDisplayView(Context context) {
        super(context);
        initView(context, null);
    }

    public GestureDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GestureDisplayView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        gestureDetector = new GestureDetectorCompat(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        setFocusable(true);
    }

    private void handleTap(MotionEvent e) {
        if (layoutRoot == null) {
            return;
        }
        // Removes the padding so the tap is in the same coordinates as the layout boxes.
        int x = (int) (e.getX() - getPaddingLeft());
        int y = (int) (e.getY() - getPaddingTop());

        // A tap right of all content puts the cursor at the end, after the last token.
        if (x > layoutRoot.getContentWidth()) {
            cursorIndex = tokens.size();
        } else {
            // Slot 0 holds the smallest distance seen so far. Slot 1 holds that token's list
            // index, with -1 meaning none found yet.
            int[] bestDistance = {Integer.MAX_VALUE, -1};
            findClickableAt(layoutRoot, 0, 0, x, y, bestDistance);
            if (bestDistance[1] != -1) {
                // The cursor goes just after the nearest token, so token index 3 gives cursor 4.
                // If no token accepts a cursor, the index is left unchanged.
                setCursorIndex(bestDistance[1] + 1);
            }
        }

        updateCursorPosition();
        notifyCursorMoved();
        invalidate();
    }

    /**
     * Walks the tree depth-first. Child positions are relative to their parent, so the offsets
     * accumulate down the recursion.
     */
    private void findClickableAt(LayoutContainer box, int parentX,
                                 int parentY, int x, int y,
                                 int[] bestDistance) {
        for (int i = 0; i < box.getChildCount(); i++) {
            LayoutBox child = box.getChild(i);
            if (child instanceof LayoutContainer) {
                findClickableAt((LayoutContainer) child, parentX + child.getLeft(), parentY
                                + child.getTop(), x, y,
                        bestDistance);
            } else if (child instanceof TokenBox) {
                Token token = ((TokenBox) child).getToken();
                // Only tokens that accept a cursor on at least one side are candidates.
                if (token != null
                        && (token.getCanPutCursorAfter() || token.getCanPutCursorBefore())) {
                    // Measures the tap against the token's horizontal centre line, from its top
                    // edge to its bottom edge.
                    final double distance = GeometryUtils.distance(parentX + child.getLeft()
                                    + child.getWidth() / 2, parentY + child.getTop(),
                            parentX + child.getLeft() + child.getWidth() / 2, parentY
                                    + child.getTop() + child.getHeight(), x, y);
                    // The comparison is strict, so on a tie the first token found in walk order is
                    // kept. The distance is truncated to int.
                    if (bestDistance[0] > distance) {
                        int index = token.getIndexInList();
                        bestDistance[0] = (int) distance;
                        bestDistance[1] = index;
                    }
                }
            }
        }
    }

    private void scrollToCursor() {
        int cursorX = getCursor().getOriginX();
        if (getCursor().isVisible() && scrollView != null) {
            Rect visibleRect = new Rect();
            this.getGlobalVisibleRect(visibleRect);
            final int screenWidth = visibleRect.width();
            int scrollLeft = scrollView.getScrollX();
            int scrollRight = scrollLeft + visibleRect.width();
            // If the cursor is left of the visible area, it is brought to a third of the width in
            // from the left, clamped at 0. For example, cursorX 500 with a width of 900 scrolls to
            // 200.
            if (cursorX < scrollLeft) {
                int destX = Math.max(0, cursorX - screenWidth / 3);
                scrollView.smoothScrollTo(destX, getScrollY());
            } else if (cursorX > scrollRight) {
                // Scrolls so the cursor sits at the right edge of the visible area.
                int destX = cursorX - screenWidth;
                scrollView.smoothScrollTo(destX, getScrollY());
            }
        }
    }

    public void disableScaling() {
        this.scalingEnabled = false;
    }

    protected FloatBuffer createFloatBuffer() {
        return null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the view keeps receiving the events that complete
        // taps and long presses.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after drawing so the cursor origin reflects the latest layout. Clearing the flag
        // makes each request scroll once.
        if (needsScrollToCursor) {
            scrollToCursor();
            needsScrollToCursor = false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            // Exceptions are printed and swallowed, so a failing long-press action doesn't
            // propagate out of gesture handling.
            handleLongPress();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (scalingEnabled) {
            float scaleFactor = detector.getScaleFactor();
            // The per-event factor multiplies the current layout size, so steps compound. For
            // example, 40px × 1.1 = 44px, truncated to int.
            float newPixelSize = layoutConfig.getParam(FormulaLayout.LayoutParam.TEXT_SIZE) * scaleFactor;
            textStyle.setTextSize((int) newPixelSize);
            setTextSize(textStyle.getTextSize());
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // The view is re-measured once at the end of the pinch rather than on every step.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The listener is called before the cursor moves, and it fires even when the cursor is
        // disabled.
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        if (isCursorEnabled()) {
            handleTap(e);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomEnabled) {
            // The scale detector sees the events alongside the gesture detector, and its result is
            // ignored.
            scaleDetector.onTouchEvent(e);
        }
        if (scalingEnabled) {
            return gestureDetector.onTouchEvent(e);
        } else {
            // With scalingEnabled off, taps and long presses are not detected here, so the cursor
            // and click listener are not driven.
            return super.onTouchEvent(e);
        }
    }

    @Override
    public void setEnableGestureDetector(boolean scalingEnabled) {
        this.scalingEnabled = scalingEnabled;
    }

    @Override
    public void setNeedsScrollToCursor() {
        this.needsScrollToCursor = true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is not passed to View, so this call doesn't change the view's clickable
        // flag.
        this.clickListener = l;
    }

    @Override
    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setZoomEnable(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
