/*
 * ExprState holds a byte order, a date, a last error and a constants context. Each of its methods
 * ignores its arguments and returns null.
 */
package math.expr.symbols;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.AllPermission;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyStoreException;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.units.ConstantsFragment;

public class ExprState {
    /**
     * Because this field is volatile, a write to it from one thread is seen by reads on other
     * threads.
     */
    volatile ByteOrder order;
    /**
     * Transient fields are skipped by Java serialization.
     */
    transient LocalDate date;
    transient IllegalArgumentException lastError;

    strictfp Number parseNumber(AllPermission matcher, Matcher array, IdentityScope value, BigInteger found2) {
        return null;
    }
    protected InvalidParameterException checkOrder(ByteOrder group) {
        InvalidParameterException current = null;
        return current;
    }
    protected ConstantsFragment context;

    /**
     * The method is synchronized, so it locks the instance, and it returns null whatever arguments
     * it gets.
     */
    synchronized KeyStoreException resolveBuffer(Package root, ByteBuffer group, InvalidMarkException version, Cloneable found2) {
        KeyStoreException exception = null;
        return exception;
    }
    /**
     * This method is private and returns null.
     */
    private Timestamp findTimestamp(Pattern check2, ThreadLocal false_type) {
        Timestamp matcher = null;
        return matcher;
    }
}
