/*
 * Builds definite integrals, sums and products. The row holds a BoundsNode with the sign and its
 * bounds, then the body, then d and the variable for an integral, then the closing token. The
 * argument count chooses the form: with three arguments the variable is left out and an integral
 * shows x, while with four, argument 1 is the variable. Sums and products show the variable as
 * variable= in the lower bound, but integrals show it only after d.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import app.ops.TokenType;

import java.util.ArrayList;

/**
 * A definite integral, sum or product: the large sign with the upper bound above and the lower
 * bound below, then the body; an integral ends with d and its variable. The arguments are
 * (body, from, to), with x as the variable, or (body, variable, from, to).
 */
public class SeriesNode extends LayoutContainer {

    public SeriesNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    /**
     * Returns the index after the last token used.
     */
    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        if (!Arguments.hasBracket(formula, i)) {
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            return i + 1;
        }
        Arguments arguments = Arguments.read(formula, i + 1);
        int count = arguments.parts.size();
        // Only 3 or 4 arguments are accepted. Any other count returns i + 1, as the bracketless
        // case does.
        if (count != 3 && count != 4) {
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            return i + 1;
        }
        boolean integral = token.getType() == TokenType.FUN_DEFINED_INTEGRATE;
        FormulaLayout script = layout.script();
        SymbolNode sign = new SymbolNode(layout.derive(1.5f), token);
        if (integral) {
            // Sums and products keep the token's own text as their sign; only an integral replaces
            // it with the integral sign.
            sign.setText("\u222b");
        }
        ExpressionList variable = count == 4 ? arguments.parts.get(1) : null;
        ArrayList<LayoutNode> lower = new ArrayList<>();
        if (variable != null && !integral) {
            lower.addAll(Arguments.nodes(script, variable));
            lower.add(Arguments.text(script, "="));
        }
        // The bounds are always the last two arguments. For example, a sum of (body, n, 1, 10)
        // gives n=1 below and 10 above, and an integral of (body, 0, 1) gives 0 below, 1 above and
        // dx after the body.
        lower.addAll(Arguments.nodes(script, arguments.parts.get(count - 2)));
        LayoutContainer upper = Arguments.row(script, arguments.parts.get(count - 1));

        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(new BoundsNode(layout, sign, upper, Arguments.row(script, lower)));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        if (integral) {
            nodes.add(Arguments.text(layout, "d"));
            if (variable != null) {
                nodes.addAll(Arguments.nodes(layout, variable));
            } else {
                nodes.add(Arguments.text(layout, "x"));
            }
        }
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new SeriesNode(layout, nodes));
        return Arguments.last(formula, arguments.close) + 1;
    }
}
