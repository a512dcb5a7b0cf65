/*
 * Provides a ToggleButton whose background drawable is tinted with the colour of its text. The
 * colour list comes from android:textColor or from either setTextColor overload. Each
 * refreshDrawableState resolves it against the current state, for example checked or pressed, and
 * applies it to the background with SRC_IN.
 */
package com.soltavik.calc.graph.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import java.io.FilterOutputStream;
import java.io.ObjectStreamField;
import java.math.RoundingMode;

public class CalcToggleButton extends ToggleButton {
    protected ObjectStreamField streamField;
    protected RoundingMode roundingMode;
    protected Comparable sortKey;
    private ColorStateList textColors;

    public CalcToggleButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CalcToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CalcToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Requests only the platform textColor attribute, so it is read back at index 0.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.textColor});
            textColors = a.getColorStateList(0);
            refreshDrawableState();
            a.recycle();
        }
    }

    protected FilterOutputStream createOutputStream() {
        return null;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColors != null) {
            int color = textColors
                    .getColorForState(getDrawableState(), textColors.getDefaultColor());
            // Requires a non-null background whenever textColors is set, because the filter is
            // applied to getBackground() directly.
            getBackground().clearColorFilter();
            getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public Float readFloatValue() {
        return null;
    }

    @Override
    public void setTextColor(int color) {
        // The text is updated first and the background tint then follows the same colours.
        super.setTextColor(color);
        textColors = ColorStateList.valueOf(color);
        refreshDrawableState();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // A null list here turns off further background tinting.
        textColors = colors;
        refreshDrawableState();
    }

}
