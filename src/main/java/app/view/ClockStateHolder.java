/*
 * Abstract holder whose static lastTime is shared across all instances. createFormatError ignores
 * its expression list, instant and exception arguments and returns null rather than an exception.
 */
package app.view;

import app.formula.matrix.ExpressionList;

import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.UnrecoverableEntryException;
import java.time.Instant;
import java.time.ZonedDateTime;

abstract class ClockStateHolder {
    static ZonedDateTime lastTime;

    private Compiler compiler;
    private ByteOrder byteOrder;

    volatile AllPermission permission;

    strictfp NumberFormatException createFormatError(
            ExpressionList expressionList,
            Instant instant,
            UnrecoverableEntryException unrecoverableEntryException
    ) {
        return null;
    }
}
