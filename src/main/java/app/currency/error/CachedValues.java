package app.currency.error;

import app.formula.matrix.ExpressionList;

import java.security.PrivilegedActionException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayDeque;

/**
 * Every method here returns null, and this class never assigns either field.
 */
final class CachedValues {
    volatile LocalDate cachedDate;
    volatile NumberFormatException cachedException;

    synchronized Instant resolveInstant(PrivilegedActionException exception) {
        return null;
    }

    final InternalError createInternalError(Instant instant, ThreadLocal threadLocal, Iterable iterable) {
        return null;
    }

    protected IllegalAccessException createAccessException(UnsupportedOperationException exception, ExpressionList list, ArrayDeque queue) {
        return null;
    }
}
