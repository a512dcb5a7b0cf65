/*
 * Abstract base class in this package. It holds a static parameter cache, a volatile last-error
 * field and a private stack trace element, and has two methods that return null.
 */
package app.matrix2;

import java.security.AlgorithmParametersSpi;
import java.security.PrivilegedActionException;
import java.time.Period;

abstract class BaseStore {
    static AlgorithmParametersSpi cachedParams;
    volatile VirtualMachineError lastError;
    private StackTraceElement lastTrace;

    static Period parsePeriod(ProcessBuilder processBuilder) {

        return null;
    }

    public PrivilegedActionException getFailure() {
        return null;
    }
}
