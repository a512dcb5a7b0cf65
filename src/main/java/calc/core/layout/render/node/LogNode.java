/*
 * Lays out a two-argument logarithm as the token's name, then the base as a subscript, then the
 * value in parentheses, followed by the closing token. Without exactly two arguments, the token
 * stays a plain box and build returns the same index.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * A logarithm of (base, value): the name, the base as a subscript, then the value in
 * parentheses.
 */
public class LogNode extends LayoutContainer {

    public LogNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        Arguments arguments = Arguments.read(formula, i, 2);
        if (arguments == null) {
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            return i;
        }
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(new SymbolNode(layout, token));
        // Argument 0 is the base. It is passed straight to row with the script layout, so its
        // tokens are built at subscript size.
        nodes.add(new SubscriptNode(layout, Arguments.row(layout.script(), arguments.parts.get(0))));
        nodes.add(Arguments.text(layout, "("));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(1)));
        nodes.add(Arguments.text(layout, ")"));
        // The closing token is added inside the LogNode row, after the closing parenthesis.
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new LogNode(layout, nodes));
        return Arguments.last(formula, arguments.close);
    }
}
