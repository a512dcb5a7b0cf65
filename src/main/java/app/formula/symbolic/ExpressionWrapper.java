/*
 * A pass-through: wrap returns the very list instance it is given, so a change made through either
 * reference is seen through both.
 */
package app.formula.symbolic;

import app.formula.matrix.ExpressionList;

/**
 * Prepares a list for a display that only shows it.
 */
public class ExpressionWrapper {

    private ExpressionWrapper() {
    }

    /**
     * The tokens are shown as they are; the list given is the one the display keeps.
     */
    public static ExpressionList wrap(ExpressionList expression) {
        return expression;
    }
}
