/*
 * A SymbolNode for an operation token that adds nothing to SymbolNode's layout or drawing.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.layout.render.FormulaLayout;

/**
 * The box of an operation token: its name, drawn like any symbol.
 */
public class FunctionNode extends SymbolNode {

    public FunctionNode(FormulaLayout layout, Token token) {
        super(layout, token);
    }
}
