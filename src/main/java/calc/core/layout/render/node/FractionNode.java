/*
 * Stacks a numerator row, a bar and a denominator row, centred on a common width, and places the
 * baseline so the bar lies on the formula's axis. build splits the tokens inside the fraction
 * bracket into the two rows. It then wraps the fraction between a hidden node for the opening
 * token and the closing token. Other builders construct FractionNode directly from ready rows.
 */
package calc.core.layout.render.node;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import calc.layout.BoxFactory;
import calc.layout.NodeBuilder;

import java.util.ArrayList;

/**
 * Numerator over a bar over denominator, both centred; the bar is at the height of the middle of
 * an operator.
 */
public class FractionNode extends LayoutContainer {
    private final LayoutContainer numerator;
    private final LayoutContainer denominator;
    private final SymbolNode bar;

    public FractionNode(FormulaLayout layout, LayoutContainer numerator, LayoutContainer denominator) {
        super(layout);
        this.numerator = numerator;
        this.denominator = denominator;
        this.bar = BoxFactory.createFractionBar(layout);
        children.add(numerator);
        children.add(bar);
        children.add(denominator);
    }

    @Override
    protected void measure() {
        numerator.layout();
        bar.layout();
        denominator.layout();
        // the bar's own width is its overhang on both sides
        int w = Math.max(numerator.getWidth(), denominator.getWidth()) + bar.getWidth();
        numerator.setBounds((w - numerator.getWidth()) / 2, 0, numerator.getWidth(), numerator.getHeight());
        // The bar's own width was used only as the overhang; here it is given the full width.
        bar.setBounds(0, numerator.getHeight(), w, bar.getHeight());
        denominator.setBounds((w - denominator.getWidth()) / 2, numerator.getHeight() + bar.getHeight(),
                denominator.getWidth(), denominator.getHeight());
        width = w;
        height = numerator.getHeight() + bar.getHeight() + denominator.getHeight();
        // The baseline is the middle of the bar moved down by the axis height. This makes the bar
        // line up with where an operator's middle falls on the surrounding line.
        baseline = numerator.getHeight() + bar.getHeight() / 2
                + Math.round(layout.getParam(FormulaLayout.LayoutParam.AXIS_HEIGHT));
    }

    /**
     * The fraction bracket holds two terms: the first bracket group is the numerator, the rest
     * the denominator.
     */
    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        int close = Arguments.findClose(formula, i);
        int split = i + 1;
        // Only a bracket directly after the opener marks a numerator group. Otherwise split stays
        // at i + 1, the numerator is empty, and everything up to close becomes the denominator.
        if (split < close && Arguments.isOpening(formula.get(split))) {
            // The min keeps the numerator inside the fraction bracket even when the inner group's
            // close lies beyond it.
            split = Math.min(Arguments.findClose(formula, split) + 1, close);
        }
        parts.add(Arguments.hidden(layout, formula.get(i)));
        // The numerator slice keeps the inner group's own bracket tokens.
        LayoutContainer numerator = Arguments.row(layout, NodeBuilder.buildNodes(layout, formula.slice(i + 1, split)));
        LayoutContainer denominator = Arguments.row(layout, NodeBuilder.buildNodes(layout, formula.slice(split, close)));
        parts.add(new FractionNode(layout, numerator, denominator));
        Arguments.addClose(layout, formula, close, parts);
        return Arguments.last(formula, close);
    }
}
