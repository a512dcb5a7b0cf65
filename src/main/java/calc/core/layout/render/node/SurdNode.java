/*
 * Builds an n-th root from a token followed by a bracketed argument list. It reuses SqrtNode's
 * layout, with the first argument as the index, set in the smaller script layout.
 */
package calc.core.layout.render.node;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * The n-th root: its arguments are the index, then the radicand.
 */
public class SurdNode extends SqrtNode {

    public SurdNode(FormulaLayout layout, LayoutContainer radicand, LayoutContainer index) {
        super(layout, radicand, index);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        if (!Arguments.hasBracket(formula, i)) {
            parts.add(calc.layout.BoxFactory.createBox(layout, formula.get(i)));
            return i;
        }
        Arguments arguments = Arguments.read(formula, i + 1);
        parts.add(Arguments.hidden(layout, formula.get(i)));
        // A single argument gives a plain square root. With more, every argument after the first
        // is appended into one radicand, so three arguments give index a and a radicand made of b
        // followed by c.
        if (arguments.parts.size() < 2) {
            parts.add(new SqrtNode(layout, Arguments.row(layout, arguments.parts.get(0))));
        } else {
            ExpressionList radicand = new ExpressionList();
            for (int k = 1; k < arguments.parts.size(); k++) {
                radicand.addAll(arguments.parts.get(k));
            }
            parts.add(new SurdNode(layout, Arguments.row(layout, radicand),
                    Arguments.row(layout.script(), arguments.parts.get(0))));
        }
        Arguments.addClose(layout, formula, arguments.close, parts);
        return Arguments.last(formula, arguments.close);
    }
}
