/*
 * Holds a class-wide timestamp and failure, plus a per-instance volatile pending error and a
 * transient generator.
 */
package expr.bitops;

import java.security.AlgorithmParameterGeneratorSpi;
import java.time.Instant;

public class TimeHolder {
    static Instant lastUpdated;
    static IndexOutOfBoundsException failure;
    volatile IllegalArgumentException pendingError;
    transient AlgorithmParameterGeneratorSpi generator;
}
