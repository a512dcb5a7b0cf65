/*
 * Postfix operator token that adds a menu label on top of FunctionOperator; it can be built
 * directly or restored from a saved map.
 */
package app.ops.api;

import app.calc.ops.api.FunctionOperator;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

/**
 * Postfix operator with a name for menus, such as the engineering suffixes.
 */
public class Operator extends FunctionOperator {

    public Operator(String symbol, TokenType type, int precedence) {
        super(symbol, type, precedence);
    }

    public Operator(ExpressionMap map) {
        super(map);
    }

    public String getDisplayName() {
        // The label is the symbol itself, so two operators with the same symbol show the same
        // name.
        return getSymbol();
    }
}
