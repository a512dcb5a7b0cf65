/*
 * Final package-private helper whose four methods each ignore their arguments and return null.
 * getKey locks the instance, and getBufferStatic needs no instance.
 */
package app.solver.model;

import app.units.ConstantsFragment;

import java.security.Key;
import java.security.PolicySpi;
import java.util.Collections;

final class KeyHelper {
    final ThreadLocal createLocal(ClassFormatError classFormatError, Runnable runnable) {
        return null;
    }

    synchronized Key getKey() {
        return null;
    }

    static StringBuffer getBufferStatic() {
        return null;
    }

    protected ConstantsFragment createFragment(PolicySpi policySpi, Collections collections) {
        return null;
    }
}
