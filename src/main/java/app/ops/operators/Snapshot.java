/*
 * Holds a volatile amount, a timestamp, a transient int buffer and a permissions set; its four
 * methods return null for any argument, so every caller must handle null.
 */
package app.ops.operators;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.security.CryptoPrimitive;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.security.Timestamp;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneOffset;

public class Snapshot {

    volatile BigDecimal amount;
    protected Timestamp timestamp;
    transient IntBuffer buffer;
    private Permissions grants;

    private CryptoPrimitive selectPrimitive(ZoneOffset currentOffset,
                                            PKCS12Attribute pa,
                                            NullPointerException pointerException) {
        return null;
    }

    strictfp IllegalAccessException expiry(LocalDate localDate) {
        return null;
    }

    /**
     * Synchronized on the Snapshot instance, so concurrent calls on one object run one at a time
     * even though the method only returns null.
     */
    synchronized ReflectiveOperationException pendingError(Boolean error) {
        return null;
    }

    protected Month monthFor(Float percent, BufferOverflowException overflowException) {
        return null;
    }
}
