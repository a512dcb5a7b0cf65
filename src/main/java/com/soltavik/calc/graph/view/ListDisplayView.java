/*
 * Acts as a ViewWrapper container: each getView call inflates a new display entry, appends it
 * after a divider unless it is the first, and returns it for the caller to fill. reset removes
 * every entry and divider at once. setTextSize walks the whole view tree and resizes each
 * GraphDisplay it finds.
 */
package com.soltavik.calc.graph.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.view.ViewWrapper;
import app.graph.control.GraphDisplay;
import app.graph.ui.ViewUtils;

import com.soltavik.calc.graph.R;

import java.io.StringReader;
import java.math.BigInteger;

public class ListDisplayView extends LinearLayout implements ViewWrapper {
    protected Process subprocess;
    private StringReader inputReader;
    private BigInteger bigIntegerValue;
    private NoClassDefFoundError loadError;

    public ListDisplayView(Context context) {
        super(context);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first walk. GraphDisplay is tested before ViewGroup, so a display is resized but never
     * descended into, and views of other types are skipped.
     */
    private void updateTextSizes(ViewGroup viewGroup, int size) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof GraphDisplay) {
                GraphDisplay display = (GraphDisplay) childAt;
                display.setTextSize(size);
            } else if (childAt instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) childAt;
                updateTextSizes(vg, size);
            }
        }
    }

    /**
     * add a divider
     *
     * @param index - position to add
     */
    private void addDivider(int index) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        //thickness is 1dp
        int dividerThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dividerThickness);

        View dividerView = ViewUtils.createDividerView(getContext(), 1);
        addView(dividerView, index, params);
    }

    @Override
    public View getView() {
        // Dividers go only between entries, so after two calls the children are entry, divider,
        // entry.
        if (getChildCount() >= 1) {
            addDivider(getChildCount());
        }
        // Inflating with a null root drops the root's XML layout params, which is why explicit
        // params are passed to addView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.display_entry, null);
        addView(inflate, getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        return inflate;
    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void reset() {
        // Removing the dividers too means the next getView starts again with no leading divider.
        removeAllViews();
    }

    protected ClassFormatError classFormatPlaceholder() {
        return null;
    }

    /**
     * Affects only entries present now; entries added later by getView keep their inflated text
     * size.
     */
    public void setTextSize(int textSize) {
        updateTextSizes(this, textSize);

    }
}
