/*
 * Final holder of three mutable fields; two are volatile, so a write to them is visible to other
 * threads.
 */
package c.e.i.temperature;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Security;
import java.time.Instant;

final class ContextHolder {

    volatile Instant instant;
    volatile Security security;

    public AlgorithmParameterGeneratorSpi generator;
}
