/*
 * Shows an image button that tints its drawable with a state-dependent colour and forwards
 * calculator command handling to a MultiButtonViewImpl. The colour list comes from the
 * TintedImageButton styleable or from setTextColor. Each refreshDrawableState resolves the list
 * against the current drawable state and applies the colour as an SRC_IN filter. SRC_IN keeps the
 * image's shape and alpha but replaces its colours.
 */
package com.soltavik.calc.graph.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import com.soltavik.calc.graph.R;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.util.ArrayList;

public class CalcImageButton extends AppCompatImageView implements MultiButtonView {
    public LineNumberReader lineReader;
    private MultiButtonViewImpl commandHelper;

    /**
     * When this is null no tint is applied, and refreshDrawableState leaves any existing filter
     * untouched.
     */
    private ColorStateList textColors;
    private FileInputStream inputStream;

    public CalcImageButton(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CalcImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public CalcImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Created before the attributes are checked, so the helper exists even when the view is
        // built in code with null attrs.
        commandHelper = new MultiButtonViewImpl(this);
        if (attrs != null) {
            final TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.TintedImageButton);
            // Index 2 of the TintedImageButton styleable is read as the colour state list.
            textColors = a.getColorStateList(2);
            // Applies the tint at once now that the colour list is known.
            refreshDrawableState();
            a.recycle();
        }
    }

    @Override
    public void setMode(ButtonType mode) {
        commandHelper.setMode(mode);
    }

    @Override
    public void setLabel(ButtonLabel hint) {
        commandHelper.setLabel(hint);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        commandHelper.setCommands(commands);
    }


    @Override
    public void addButtons(ButtonDescriptor... descriptors) {
        commandHelper.addButtons(descriptors);
    }

    @Override
    public boolean execute() {
        return commandHelper.execute();
    }

    @Override
    public void reset() {
        commandHelper.reset();
    }

    @Override
    public boolean hasAlternative() {
        return commandHelper.hasAlternative();
    }

    @Override
    public void setTextSizeScale(float scale) {

    }

    public FileDescriptor getDescriptor() {
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColors != null) {
            // Picks the colour for the current state, for example pressed or selected. It falls
            // back to the default colour when no entry matches.
            int color = textColors
                    .getColorForState(getDrawableState(), textColors.getDefaultColor());
            clearColorFilter();
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTextColor(int color) {
        // Wraps one colour into a list that gives that colour for every state.
        textColors = ColorStateList.valueOf(color);
        refreshDrawableState();
    }
}
