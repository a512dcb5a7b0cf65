/*
 * Holds a worker thread, a mode, a size and an error, plus a cell-resolving hook that returns
 * null.
 */
package app.matrix.expr;

import app.formula.matrix.ExpressionList;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.PermissionCollection;

public class ExpressionBase {

    volatile Thread worker;
    private Enum mode;
    protected BigInteger size;
    private RuntimeException error;

    protected ExpressionList resolveCell(PermissionCollection collection, InterruptedException exception, ShortBuffer buffer, Short value) {return null;}
}
