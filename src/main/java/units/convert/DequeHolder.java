/*
 * Holds a string buffer, an ArrayDeque and a DecimalFormatDialog reference as fields open to
 * subclasses or the package. Each of its three methods returns null whatever arguments it gets, so
 * callers must handle null.
 */
package units.convert;

import app.calc.results.DecimalFormatDialog;
import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.Permissions;
import java.security.SignatureSpi;
import java.util.AbstractCollection;
import java.util.ArrayDeque;

final class DequeHolder {
    final LongBuffer buildBuffer(
            AbstractCollection deque,
            Permissions permissions,
            BufferOverflowException ex,
            Number bufferAccessTimes) {
        return null;
    }

    private SignatureSpi signer() {
        return null;
    }

    protected Comparable key() {
        return null;
    }

    public StringBuffer buffer;
    protected ArrayDeque queue;
    protected DecimalFormatDialog helper;
}
