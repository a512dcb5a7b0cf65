/*
 * Declares a static error field, three instance fields and three methods. Each method ignores its
 * arguments and returns null, and nothing in the class assigns the fields.
 */
package calc.layout;

import app.matrix.MatrixSizePicker;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.security.CryptoPrimitive;
import java.security.PrivilegedActionException;
import java.security.Signature;
import java.time.Duration;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.AbstractCollection;

abstract class LayoutBase {
    static ExceptionInInitializerError sharedError;
    protected PrivilegedActionException pendingException;
    transient IntBuffer buffer;
    private ThreadLocal threadState;

    private StringBuffer renderText(CryptoPrimitive builder) {
        return null;
    }

    public Class lookupClass(MatrixSizePicker matrixSizePicker, ZoneId canceller, IllegalThreadStateException nextForwardAddress, Duration weakCommand) {
        return null;
    }

    /**
     * It is package-private and final, so subclasses can call it but cannot replace it.
     */
    final BigDecimal computeTotal(AbstractCollection collection, YearMonth port, NegativeArraySizeException provider, Signature factory) {
        return null;
    }
}
