/*
 * Lays out an absolute-value function. build emits the function token as a hidden box, then an
 * AbsNode that holds a bar for the opening bracket, the argument's nodes, and a bar for the
 * closing bracket when there is one. It returns the last index it used, so the caller goes on
 * after it. When no bracket follows, the token is drawn as an ordinary box.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import calc.layout.NodeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The absolute value: the function's brackets drawn as bars over the argument.
 */
public class AbsNode extends LayoutContainer {

    public AbsNode(FormulaLayout layout, List<LayoutNode> nodes) {
        super(layout, nodes);
    }

    private static SymbolNode bar(FormulaLayout layout, Token token) {
        // Each bar keeps its bracket token, so the cursor can still stop at that bracket.
        SymbolNode bar = new SymbolNode(layout, token);
        bar.setPadding(new Padding.Offsets(-2, -1));
        bar.setDecoration(SymbolNode.Decoration.VERTICAL_LINE);
        bar.setText(".");
        return bar;
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        // Without a bracket only the token at i is used, so i itself is returned.
        if (!Arguments.hasBracket(formula, i)) {
            parts.add(calc.layout.BoxFactory.createBox(layout, formula.get(i)));
            return i;
        }
        parts.add(Arguments.hidden(layout, formula.get(i)));
        int close = Arguments.findClose(formula, i + 1);
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(bar(layout, formula.get(i + 1)));
        // The slice starts after the opening bracket; for an unclosed bracket close equals the
        // size, so it runs to the end. For example, "abs ( x )" at i=0 has close 3, slice(2, 3)
        // holds x, and build returns 3.
        nodes.addAll(NodeBuilder.buildNodes(layout, formula.slice(i + 2, close)));
        if (close < formula.size()) {
            nodes.add(bar(layout, formula.get(close)));
        }
        parts.add(new AbsNode(layout, nodes));
        // Returns close, or size-1 when the bracket is unclosed.
        return Arguments.last(formula, close);
    }
}
