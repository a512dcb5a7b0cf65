/*
 * Makes a LinearLayout act as a single multi-command calculator button while laying out its
 * children normally. Every MultiButtonView call except setTextSizeScale is forwarded to a
 * MultiButtonViewImpl, which is created in each constructor.
 */
package com.soltavik.calc.graph.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.calc.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

public class CommandGroupLayout extends LinearLayout implements MultiButtonView {

    private MultiButtonViewImpl commandHelper;

    public CommandGroupLayout(Context context) {
        super(context);
        initHelper();
    }

    public CommandGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public CommandGroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    /**
     * Each constructor calls this, so commandHelper is set before any interface method can run.
     */
    private void initHelper() {
        commandHelper = new MultiButtonViewImpl(this);
    }

    @Override
    public void setMode(ButtonType mode) {
        commandHelper.setMode(mode);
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
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        commandHelper.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel hint) {
        commandHelper.setLabel(hint);
    }

    @Override
    public void setTextSizeScale(float scale) {
    }
}
