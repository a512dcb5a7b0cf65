/*
 * A static helper with a private constructor, so it is never instantiated.
 */
package math.convert.util;

import app.editor.token.Token;
import app.matrix.expr.AbstractMatrix;
import app.token.number.DigitToken;
import app.token.number.NumberToken;
import math.expr.symbols.Expression;

/**
 * Token checks shared by the editor and the tree builder.
 */
public class ExpressionUtil {

    private ExpressionUtil() {
    }

    /**
     * An operand is a token that stands for a value by itself: a digit or decimal point, a number,
     * a constant or variable, or a stored matrix or vector.
     */
    public static boolean isOperand(Token token) {
        // These are pure instanceof tests, so a null token is never an operand. Any other token
        // type, such as an operator, returns false.
        return token instanceof DigitToken
                || token instanceof NumberToken
                || token instanceof Expression
                || token instanceof AbstractMatrix;
    }
}
