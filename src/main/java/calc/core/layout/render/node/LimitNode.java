/*
 * Builds a limit from two arguments. A lim symbol with an x→point row under it is stacked by a
 * BoundsNode, and the body follows in the same row. The lower row uses the script layout, while
 * lim and the body use the main one. The variable is always drawn as x.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * A limit of (body, point) in x: lim with x→point below it, then the body.
 */
public class LimitNode extends LayoutContainer {

    public LimitNode(FormulaLayout layout, ArrayList<LayoutNode> nodes) {
        super(layout, nodes);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        Arguments arguments = Arguments.read(formula, i, 2);
        if (arguments == null) {
            parts.add(calc.layout.BoxFactory.createBox(layout, token));
            // Without exactly two arguments, the token stays a plain box and the caller resumes at
            // the same index.
            return i;
        }
        FormulaLayout script = layout.script();
        SymbolNode name = new SymbolNode(layout, token);
        // The symbol keeps the token but draws lim in place of the token's own text.
        name.setText("lim");
        ArrayList<LayoutNode> lower = new ArrayList<>();
        lower.add(Arguments.text(script, "x\u2192"));
        lower.addAll(Arguments.nodes(script, arguments.parts.get(1)));
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        // No upper row is given, so BoundsNode stacks only the symbol and the lower row, and the
        // body stays on lim's line.
        nodes.add(new BoundsNode(layout, name, null, Arguments.row(script, lower)));
        nodes.addAll(Arguments.nodes(layout, arguments.parts.get(0)));
        Arguments.addClose(layout, formula, arguments.close, nodes);
        parts.add(new LimitNode(layout, nodes));
        return Arguments.last(formula, arguments.close);
    }
}
