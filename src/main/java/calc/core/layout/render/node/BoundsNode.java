/*
 * Lays out a symbol with optional rows stacked above and below it, all centred on the widest of
 * the three. The sum, product, integral and limit builders use it. measure lays out each child and
 * stacks them top to bottom. It then centres every child again, because the final width is known
 * only after the lower row has been measured.
 */
package calc.core.layout.render.node;

import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

/**
 * A symbol with a row centred above it, below it, or both (the bounds of a sum, the variable of a
 * limit). The symbol stands on the line.
 */
class BoundsNode extends LayoutContainer {
    private final LayoutNode symbol;
    private final LayoutContainer upper;
    private final LayoutContainer lower;

    BoundsNode(FormulaLayout layout, LayoutNode symbol, LayoutContainer upper, LayoutContainer lower) {
        super(layout);
        this.symbol = symbol;
        this.upper = upper;
        this.lower = lower;
        // Children are added top to bottom, and a null row is left out, so the centring loop never
        // meets a null child.
        if (upper != null) children.add(upper);
        children.add(symbol);
        if (lower != null) children.add(lower);
    }

    @Override
    protected void measure() {
        symbol.layout();
        int w = symbol.getWidth();
        int upperHeight = 0;
        if (upper != null) {
            upper.layout();
            w = Math.max(w, upper.getWidth());
            upperHeight = upper.getHeight();
            upper.setBounds((w - upper.getWidth()) / 2, 0, upper.getWidth(), upper.getHeight());
        }
        symbol.setBounds((w - symbol.getWidth()) / 2, upperHeight, symbol.getWidth(), symbol.getHeight());
        height = upperHeight + symbol.getHeight();
        if (lower != null) {
            lower.layout();
            w = Math.max(w, lower.getWidth());
            lower.setBounds((w - lower.getWidth()) / 2, height, lower.getWidth(), lower.getHeight());
            height += lower.getHeight();
        }
        // centre again now that the widest part is known
        for (LayoutNode child : children) {
            // For example, with a symbol 10 wide, an upper row 20 wide and a lower row 30 wide,
            // the first pass puts the symbol at x 5 with w at 20. Here w is 30, which gives the
            // upper row x 5, the symbol x 10 and the lower row x 0.
            child.setBounds((w - child.getWidth()) / 2, child.getY(), child.getWidth(), child.getHeight());
        }
        width = w;
        // The baseline is the symbol's own, so the rows above and below hang off the line without
        // moving it.
        baseline = upperHeight + symbol.getBaseline();
    }
}
