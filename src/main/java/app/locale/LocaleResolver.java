/*
 * Holds volatile buffer and byte-order fields and a transient thread. The synchronized
 * resolveLocale ignores its arguments and returns null.
 */
package app.locale;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.time.Period;
import java.util.AbstractList;
import java.util.Locale;

final class LocaleResolver {
    volatile DoubleBuffer buffer;
    volatile ByteOrder byteOrder;

    transient Thread workerThread;

    synchronized Locale resolveLocale(
            final AbstractList items,
            final BufferUnderflowException bufferError,
            final Period period) {
        return null;
    }
}
