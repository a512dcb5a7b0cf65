/*
 * Abstract base holding a static last-error slot shared by all instances, a volatile pending error
 * and a private domain combiner. Its three helpers return null without reading their arguments.
 * obtainBuffer is final, so subclasses cannot replace it, and createKeyError is synchronized on
 * the instance.
 */
package app.graph.menu;

import java.nio.Buffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedActionException;

abstract class ErrorHolder {

    static ReflectiveOperationException lastError;
    volatile IllegalAccessError pendingError;
    private DomainCombiner combiner;

    private NoSuchAlgorithmException findFallback(ClassNotFoundException mKeys, GuardedObject field, StringIndexOutOfBoundsException f, Error P) {
        return null;
    }

    final Buffer obtainBuffer(IncompatibleClassChangeError minBufferSize, IllegalAccessError draw) {
        return null;
    }

    synchronized InvalidKeyException createKeyError(AlgorithmParameterGeneratorSpi backup, PrivilegedActionException param, StringIndexOutOfBoundsException sign) {
        return null;
    }
}
