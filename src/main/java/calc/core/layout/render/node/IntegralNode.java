/*
 * Lays out an indefinite integral from two arguments as one row: a larger integral sign, the body,
 * then d and the variable, followed by the closing token. There are no bounds, so unlike the
 * definite forms in SeriesNode no BoundsNode is used.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * An indefinite integral of (body, variable): the integral sign, the body, then d and the
 * variable.
 */
public class IntegralNode extends LayoutContainer {

    public IntegralNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    /**
     * Returns the index after the last token used.
     */
    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        Arguments arguments = Arguments.read(formula, i, 2);
        if (arguments == null) {
            // Without exactly two arguments, the token stays a plain box.
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            return i + 1;
        }
        // The sign uses the layout from layout.derive(1.5f), while the body and the d use the main
        // layout. Its text is set to the integral sign whatever the token's own text is.
        SymbolNode sign = new SymbolNode(layout.derive(1.5f), token);
        sign.setText("\u222b");
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(sign);
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        nodes.add(Arguments.text(layout, "d"));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(1)));
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new IntegralNode(layout, nodes));
        return Arguments.last(formula, arguments.close) + 1;
    }
}
