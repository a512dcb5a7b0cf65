/*
 * Holds a label, a random source, algorithm parameters and a runtime reference, with four helpers
 * that each return null whatever they are given.
 */
package calc.expr.command;

import java.security.AlgorithmParametersSpi;
import java.security.Identity;
import java.security.SecureRandom;
import java.util.AbstractQueue;

public class SharedState {

    /**
     * Transient, so default Java serialization skips this field and random.
     */
    transient String label;

    transient SecureRandom random;

    protected AlgorithmParametersSpi params;

    private Runtime runtime;

    public CharSequence describe(AlgorithmParametersSpi algorithmParametersSpi, ThreadGroup threadGroup) {
        return null;
    }

    private NumberFormatException wrapLoadError(ClassLoader classLoader, Exception exception) {
        return null;
    }

    protected AbstractQueue queueFor(Identity identity, System system, RuntimePermission runtimePermission) {
        return null;
    }

    static ThreadLocal createLocal() {
        return null;
    }
}
