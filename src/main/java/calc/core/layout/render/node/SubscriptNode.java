/*
 * Sets one row lower than the surrounding text by placing it at the node's top and moving the
 * node's baseline up by 30% of the font's ascent.
 */
package calc.core.layout.render.node;

import android.graphics.Paint;

import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

/**
 * A row of smaller text set below the line (the base of a logarithm).
 */
class SubscriptNode extends LayoutContainer {
    private final LayoutContainer row;

    SubscriptNode(FormulaLayout layout, LayoutContainer row) {
        super(layout);
        this.row = row;
        children.add(row);
    }

    @Override
    protected void measure() {
        row.layout();
        Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
        int drop = Math.round(-fm.ascent * 0.3f);
        row.setBounds(0, 0, row.getWidth(), row.getHeight());
        width = row.getWidth();
        height = row.getHeight();
        // With ascent 20 the drop is 6, so a row with baseline 15 gives baseline 9. A drop larger
        // than the row's baseline clamps to 0.
        baseline = Math.max(0, row.getBaseline() - drop);
    }
}
