/*
 * Lays out a two-argument derivative taken at a point. The row holds a hidden node for the token,
 * d over dx from DerivativeNode.operator, the body in parentheses, and a subscript row of x= and
 * the point. The variable is always x; only the body and the point come from the arguments.
 * Without exactly two arguments, the token stays a plain box.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * The derivative in x of (body, point) taken at the point: d/dx, the body in parentheses, then a
 * bar with x= and the point below the line.
 */
public class NumericDerivativeNode extends LayoutContainer {

    public NumericDerivativeNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        Arguments arguments = Arguments.read(formula, i, 2);
        if (arguments == null) {
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            return i;
        }
        FormulaLayout script = layout.script();
        ArrayList<LayoutNode> variable = new ArrayList<>();
        variable.add(Arguments.text(layout, "x"));
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(Arguments.hidden(layout, token));
        nodes.add(DerivativeNode.operator(layout, variable));
        nodes.add(Arguments.text(layout, "("));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        // One text node draws both the closing parenthesis and the evaluation bar.
        nodes.add(Arguments.text(layout, ")|"));
        ArrayList<LayoutNode> point = new ArrayList<>();
        point.add(Arguments.text(script, "x="));
        point.addAll(Arguments.nodes(script, arguments.parts.get(1)));
        // The closing token is added with the script layout into the point row, so it ends up
        // inside the subscript.
        Arguments.addClose(script, formula, arguments.close, point);
        // The SubscriptNode itself uses the main layout, while the row inside it uses the script
        // layout.
        nodes.add(new SubscriptNode(layout, Arguments.row(script, point)));
        parts.add(new NumericDerivativeNode(layout, nodes));
        return Arguments.last(formula, arguments.close);
    }
}
