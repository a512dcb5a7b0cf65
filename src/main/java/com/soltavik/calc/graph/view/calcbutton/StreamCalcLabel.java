/*
 * Extends AutofitButtonLabel so that label hints reach the command helper instead of being
 * dropped. Typeface, autofit and command setup are all inherited.
 */
package com.soltavik.calc.graph.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.math.BigDecimal;

public class StreamCalcLabel extends AutofitButtonLabel {
    private static final String TAG = "class_uIfXTrwMzGhQgyXajHCLLwacDvMYZf";
    public FileDescriptor fileDescriptor;
    public FileInputStream inputStream;

    public StreamCalcLabel(Context context) {
        super(context);
    }

    public StreamCalcLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamCalcLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected BigDecimal getDecimalValue() {
        return null;
    }

    public ByteArrayInputStream getInputBuffer() {
        return null;
    }

    @Override
    public void setLabel(ButtonLabel hint) {
        // commandHelper is assigned in the parent constructor, so it is ready for any external
        // call.
        commandHelper.setLabel(hint);
    }
}
