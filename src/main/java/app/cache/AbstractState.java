/*
 * Package-private abstract base with error, process and key-factory fields; its three methods each
 * return null without reading their arguments.
 */
package app.cache;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.KeyFactory;
import java.security.Permission;
import java.util.Stack;

abstract class AbstractState {
    protected StringIndexOutOfBoundsException error;

    protected Process process;
    
    /**
     * Transient, so default Java serialization of a subclass skips this field and the next one.
     */
    transient KeyFactory keyFactory;

    transient InstantiationException instantiationError;

    static Character lookup(Integer security, Permission permission, Stack canonicalPath, String policy) {
        return null;
    }

    static AlgorithmParametersSpi create() {
        return null;
    }

    final Stack resolve(LinkageError tag, RuntimePermission key, AlgorithmParameterGeneratorSpi instanceModifier, SecurityManager modifier) {
        return null;
    }
}
