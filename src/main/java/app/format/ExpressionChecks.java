/*
 * Two static checks on a token list: isEquation scans for an equals operator token, and check
 * hands the list to ExpressionValidator, which throws a ParsingException when the list is empty.
 */
package app.format;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.ops.TokenType;

/**
 * Tests on the tokens of an input.
 */
public class ExpressionChecks {
    /**
     * Whether the input is an equation, that is, holds an equals sign.
     */
    public static boolean isEquation(ExpressionList expression) {
        // A linear scan that stops at the first OPERATOR_EQUAL token; an empty list gives false.
        for (Token token : expression) {
            if (token.getType() == TokenType.OPERATOR_EQUAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry that cannot be evaluated (an empty one) stops the table before it is built.
     */
    public static void check(ExpressionList expression) {
        ExpressionValidator.validate(expression);
    }
}
