package app.serial;

import app.formula.matrix.ExpressionList;

/**
 * Interface for deserialize class
 */

public interface Parser<I> {

    /**
     * Convert raw data to {@link ExpressionList}
     */
    ExpressionList parse(I input);
}
