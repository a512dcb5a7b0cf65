/*
 * Display contract that joins the toolbar, view and zoom operations with setting the shown
 * expression, clearing it, refreshing, and styling its text size and typeface.
 */
package app.graph.control;

import android.graphics.Typeface;

import app.formula.matrix.ExpressionList;

public interface GraphDisplay extends ToolbarActions, ViewControl, ZoomControl {
    void setExpression(ExpressionList entries);

    void clear();

    void refresh();

    void setTextSize(float v);

    void setTypeface(Typeface typeface);
}
