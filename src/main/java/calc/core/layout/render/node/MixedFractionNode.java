/*
 * Lays out a three-argument mixed fraction as one row. The row holds a hidden node for the
 * function token, the whole part inline, a FractionNode of the second and third arguments, and
 * then the closing token. Without exactly three arguments, the token stays a plain box and build
 * returns the same index.
 */
package calc.core.layout.render.node;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * A mixed fraction of (whole, numerator, denominator): the whole part, then the fraction.
 */
public class MixedFractionNode extends LayoutContainer {

    public MixedFractionNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        Arguments arguments = Arguments.read(formula, i, 3);
        if (arguments == null) {
            parts.add(calc.layout.BoxFactory.createBox(layout, formula.get(i)));
            return i;
        }
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(Arguments.hidden(layout, formula.get(i)));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        // The numerator and denominator rows use the same layout as the whole part, not the script
        // layout.
        nodes.add(new FractionNode(layout, Arguments.row(layout, arguments.parts.get(1)),
                Arguments.row(layout, arguments.parts.get(2))));
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new MixedFractionNode(layout, nodes));
        return Arguments.last(formula, arguments.close);
    }
}
