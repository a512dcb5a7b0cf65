/*
 * A ViewPager whose swiping can be locked: with paging off it neither intercepts nor handles touch
 * events, so swiping stops changing pages while the children still get touches.
 */
package com.soltavik.calc.graph.view.viewgroup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.BufferedWriter;

public class LockableViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BufferedWriter getWriter() {

        return null;
    }

    public String getLabel() {
        return null;
    }

    public ProcessBuilder getProcessBuilder() {

        return null;
    }

    protected Math getMathHelper() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while locked the ViewPager's gesture tracking never sees the
        // event.
        return pagingEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);

    }

    /**
     * Read on every touch event, so the change applies from the next one.
     */
    public void setPagingEnable(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
