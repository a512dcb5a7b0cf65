/*
 * Keeps a shared byte order, a month and a comparator. Both methods return null, so no timestamp
 * or count is ever produced.
 */
package app.util;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.Comparator;

final class TimestampHelper {
    static ByteOrder byteOrder;
    public Month month;
    private Comparator comparator;

    synchronized LocalDateTime computeTimestamp(AlgorithmParameterGenerator algorithmParameterGenerator, AbstractMethodError methodError, ArrayIndexOutOfBoundsException indexException) {
        return null;
    }

    /**
     * Returns a boxed Integer that is null, and unboxing it to int throws NullPointerException.
     */
    final Integer parseCount(StringBuilder stringBuilder) {
        return null;
    }
}
