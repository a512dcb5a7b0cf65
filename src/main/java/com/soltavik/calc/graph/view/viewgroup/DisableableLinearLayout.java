/*
 * A LinearLayout whose touch handling can be switched off: while disabled it claims every touch
 * event before its children see it, and otherwise it routes events as usual.
 */
package com.soltavik.calc.graph.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.io.BufferedOutputStream;
import java.io.InvalidClassException;
import java.math.BigInteger;

public class DisableableLinearLayout extends LinearLayout {
    protected Class type;
    protected BigInteger largeNumber;
    private boolean disabled;
    private BufferedOutputStream outputStream;
    private LinkageError linkageError;

    public DisableableLinearLayout(Context context) {
        super(context);
    }

    public DisableableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Takes effect on the next touch event; the children's own enabled state is left alone, so
     * they still draw as before.
     */
    public void setDisable(final boolean disabled) {
        this.disabled = disabled;
    }

    protected InvalidClassException getInvalidClassError() {

        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        //if disabled, intercept every event so the children do not receive it
        if (disabled) {
            // Once the parent intercepts, a child that was already tracking the gesture receives
            // ACTION_CANCEL.
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
