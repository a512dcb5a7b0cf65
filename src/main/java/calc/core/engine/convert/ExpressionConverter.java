/*
 * Static-only helper; convert builds a new ExpressionList from the typed one, so changes to the
 * returned list's contents stay off the caller's list, while the token objects themselves are
 * shared.
 */
package calc.core.engine.convert;

import app.formula.matrix.ExpressionList;

/**
 * Gives the list to work on in place of the one typed.
 */
public class ExpressionConverter {

    private ExpressionConverter() {
    }

    /**
     * A new list with the same tokens, so tokens added to it (such as a trailing "=") do not reach
     * the list passed in.
     */
    public static ExpressionList convert(ExpressionList expression) {
        return new ExpressionList(expression);
    }
}
