/*
 * Shows a formula display as a selectable button, with the cursor off, clickable, and a state-list
 * background. The selected state shows a thin rounded border. Pressed shows the theme's
 * rippleBackground drawable when the theme defines it, and any other state shows the background
 * the view already had. Each expression is rebuilt and wrapped before display, and deselecting
 * turns the cursor off again.
 */
package com.soltavik.calc.graph.view.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import app.formula.matrix.ExpressionList;
import app.formula.symbolic.ExpressionWrapper;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;

public class RippleCursorButton extends GestureDisplayView {


    public RippleCursorButton(Context context) {
        super(context);
        // This private initView is separate from the parent's, which has already run inside super.
        initView(context, null);
    }

    public RippleCursorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RippleCursorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private Drawable createBackgroundDrawable(Context context) {
        // MessageUtils.toPixels converts 1 and 2 into the stroke width and corner radius in
        // pixels.
        int strokeWidth = MessageUtils.toPixels(context, 1);
        int radius = MessageUtils.toPixels(context, 2);

        GradientDrawable selectedLayer = new GradientDrawable();
        selectedLayer.setColor(Color.TRANSPARENT);
        selectedLayer.setCornerRadius(radius);
        selectedLayer.setStroke(strokeWidth, MessageUtils.getBorderColor(context));

        // Read before the background is replaced, so the view's existing background becomes the
        // default layer.
        Drawable defaultLayer = getBackground();

        final TypedValue outRippleValue = new TypedValue();
        final boolean theme = getContext().getTheme()
                .resolveAttribute(R.attr.rippleBackground, outRippleValue, true);
        Drawable rippleLayer = null;
        if (theme) {
            // If the theme lacks rippleBackground, rippleLayer stays null and the pressed entry
            // gets a null drawable.
            rippleLayer = ContextCompat.getDrawable(context, outRippleValue.resourceId);
        }

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(new int[]{android.R.attr.state_selected}, selectedLayer);
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, rippleLayer);
        // The first matching entry wins, so a view that is both selected and pressed shows the
        // border. This fallback entry is added last so the specific states are checked first.
        listDrawable.addState(StateSet.NOTHING, defaultLayer);
        return listDrawable;
    }

    private void initView(Context context, AttributeSet attrs) {
        setCursorEnable(false);
        setClickable(true);
        setFocusable(true);
        setBackgroundDrawable(createBackgroundDrawable(context));
    }

    @Override
    public void setExpression(ExpressionList expression) {
        // The parent receives a new ExpressionList built from the argument and wrapped by
        // ExpressionWrapper, not the argument itself.
        super.setExpression(ExpressionWrapper.wrap(new ExpressionList(expression)));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting disables the cursor, but selecting never re-enables it here.
        if (!selected) {
            setCursorEnable(false);
        }
    }
}
