/*
 * Throws ParsingException with the message "Empty expression" when the list holds no tokens, and
 * returns quietly otherwise; no other rule is checked.
 */
package app.format;

import app.evaluate.error.parse.ParsingException;
import app.formula.matrix.ExpressionList;

/**
 * Checks an input before it is solved.
 */
public class ExpressionValidator {
    /**
     * An empty input cannot be solved.
     */
    public static void validate(ExpressionList expression) {
        if (expression.isEmpty()) {
            throw new ParsingException("Empty expression");
        }
    }
}
