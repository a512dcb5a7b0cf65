/*
 * Turns a two-argument derivative call into one row. The row holds a hidden node for the function
 * token, a fraction of d over d and the variable, the body in parentheses, and then the closing
 * token. build reads the arguments and returns the index the caller resumes from.
 * NumericDerivativeNode also uses operator, with a fixed x as the variable.
 */
package calc.core.layout.render.node;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * A derivative of (body, variable): d over d and the variable, then the body in parentheses.
 */
public class DerivativeNode extends LayoutContainer {

    public DerivativeNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    /**
     * d over d followed by the given nodes.
     */
    static FractionNode operator(FormulaLayout layout, ArrayList<LayoutNode> variable) {
        ArrayList<LayoutNode> numerator = new ArrayList<>();
        numerator.add(Arguments.text(layout, "d"));
        ArrayList<LayoutNode> denominator = new ArrayList<>();
        denominator.add(Arguments.text(layout, "d"));
        // The variable's nodes follow the d in the same denominator row, so dx is drawn as a d
        // node followed by the variable's own nodes.
        denominator.addAll(variable);
        return new FractionNode(layout, new LayoutContainer(layout, numerator),
                new LayoutContainer(layout, denominator));
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        Arguments arguments = Arguments.read(formula, i, 2);
        // Without exactly two arguments, the token falls back to a plain box and the returned
        // index is unchanged.
        if (arguments == null) {
            parts.add(calc.layout.BoxFactory.createBox(layout, formula.get(i)));
            return i;
        }
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(Arguments.hidden(layout, formula.get(i)));
        // Argument 1 is the variable and argument 0 is the body, so the operator is built from the
        // later argument before the body is added.
        nodes.add(operator(layout, Arguments.nodes(layout, arguments.parts.get(1))));
        nodes.add(Arguments.text(layout, "("));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        nodes.add(Arguments.text(layout, ")"));
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new DerivativeNode(layout, nodes));
        return Arguments.last(formula, arguments.close);
    }
}
