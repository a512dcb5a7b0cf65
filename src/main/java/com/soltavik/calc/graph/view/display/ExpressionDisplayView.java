/*
 * Subclass of BaseDisplayView that adds no behaviour of its own: each constructor passes its
 * arguments straight to the matching BaseDisplayView constructor, so the view can be built in code
 * or inflated from layout XML.
 */
package com.soltavik.calc.graph.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A formula display that only shows an expression, such as a font's sample in the font list.
 */
public class ExpressionDisplayView extends BaseDisplayView {

    public ExpressionDisplayView(Context context) {
        super(context);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
