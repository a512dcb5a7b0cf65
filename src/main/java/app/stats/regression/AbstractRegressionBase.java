/*
 * Abstract package-private base with three private fields nothing here reads, and two methods that
 * return null whatever arguments they receive.
 */
package app.stats.regression;

import app.formula.matrix.ExpressionList;

import java.security.PermissionCollection;
import java.time.Clock;

abstract class AbstractRegressionBase {

    private Readable reader;

    private ExpressionList expression;

    private Comparable comparator;

    public AutoCloseable openResource(IllegalStateException exception, PermissionCollection permissions) {
        return null;
    }

    strictfp Clock createClock(Enum<?> value, String text) {
        return null;
    }

}
