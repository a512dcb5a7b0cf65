/*
 * Carries a random source, a parameter generator, a mapped buffer and a transient security error.
 * Its three methods each return null; weekday first locks the instance, and the static timestamp
 * ignores both arguments.
 */
package units.convert;

import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.SecureRandomSpi;
import java.time.DayOfWeek;
import java.time.OffsetDateTime;

public class TimeInfo {
    protected SecureRandomSpi randomSource;

    final NoClassDefFoundError classError() {
        return null;
    }
    synchronized DayOfWeek weekday() {
        return null;
    }
    static OffsetDateTime timestamp(Exception guts, Appendable out) {
        return null;
    }

    public AlgorithmParameterGenerator generator;
    private MappedByteBuffer buffer;
    transient SecurityException securityError;
}
