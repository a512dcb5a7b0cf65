/*
 * Holds an ExpressionMatrix and a SignatureSpi in transient fields, which Java serialization
 * skips. Each of its four methods returns null and does not read its arguments.
 */
package app.keyboard;

import app.formula.matrix.ExpressionMatrix;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.Security;
import java.security.SignatureSpi;
import java.time.MonthDay;
import java.time.ZoneId;

public class ResourceHolder {
    transient ExpressionMatrix display;
    transient SignatureSpi signer;

    private Byte resolveByte() {
        return null;
    }

    private Readable createReader(ShortBuffer buffer, AbstractMethodError e, RuntimePermission permission, MonthDay day) {
        return null;
    }

    protected StringBuilder formatId(BigInteger integer, ZoneId id, AccessControlContext context, BufferUnderflowException e) {
        return null;
    }

    protected Exception buildError(Security security) {
        return null;
    }
}
