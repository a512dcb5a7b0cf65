package app.serial;

import app.formula.matrix.ExpressionList;

/**
 * Convert {@link ExpressionList} into raw data
 */

public interface Writer2<O> {

    /**
     * Writes tokenList into output. TokenSerializer always returns true.
     */
    boolean write(ExpressionList tokenList, O output);
}
