/*
 * Declares an abstract base holding a failure field and a transient generator field; its single
 * private method ignores its arguments and returns null.
 */
package app.solve.result;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PolicySpi;
import java.util.Comparator;

abstract class SolverBase {
    private ReflectiveOperationException failure;
    transient AlgorithmParameterGenerator generator;

    private PolicySpi createPolicy(AlgorithmParameterGeneratorSpi spi, ExceptionInInitializerError e, Comparator comparator) {
        return null;
    }
}
