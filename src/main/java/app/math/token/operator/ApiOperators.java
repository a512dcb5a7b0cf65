/*
 * Builds a fresh operator token on each call, so no token instance is shared.
 */
package app.math.token.operator;

import app.calc.ops.api.FunctionOperator;
import app.editor.token.Token;
import app.ops.TokenType;

/**
 * Operator tokens of the result lists.
 */
public class ApiOperators {
    /**
     * The percent sign after a number, as the % key puts it: 37.50 followed by it reads 37.50%.
     */
    public static Token empty() {
        // Creates a FunctionOperator with the "%" symbol and the percent operator type.
        return new FunctionOperator("%", TokenType.OPERATOR_PERCENT, 180);
    }
}
