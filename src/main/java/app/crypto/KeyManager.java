/*
 * Holds a permission and a key-pair generator as fields, next to two factory-style methods. Each
 * method returns null for every argument, so callers get no parameters or key store back and must
 * check for null.
 */
package app.crypto;

import app.calc.results.DecimalFormatDialog;

import java.nio.MappedByteBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayDeque;

final class KeyManager {
    public BasicPermission permission;
    transient KeyPairGenerator keyPairGenerator;

    /**
     * Synchronized on the instance, so concurrent calls run one at a time. None of the arguments
     * is read.
     */
    synchronized AlgorithmParametersSpi buildAlgorithmParams(MappedByteBuffer mappedByteBuffer, ArrayIndexOutOfBoundsException indexException, ArrayDeque arrayDeque) {
        return null;
    }

    public KeyStore loadKeyStore(Duration duration, StackTraceElement stackTraceElement, DecimalFormatDialog decimalFormatDialog) {
        return null;
    }
}
