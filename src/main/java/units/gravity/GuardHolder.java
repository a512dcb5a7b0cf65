/*
 * Final package-private holder of a guard, a digest stream and a transient exception, next to four
 * helper methods. None of the methods reads a field or uses its parameters, and each returns null.
 */
package units.gravity;

import java.nio.ByteOrder;
import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Signer;
import java.time.OffsetDateTime;
import java.time.Year;

final class GuardHolder {

    /**
     * Static, so callers need no instance; the four arguments are ignored and the result is null.
     */
    static Guard createGuard(NoSuchMethodException key, OffsetDateTime aspect, KeyStore oldValue, Signer newValue) {
        return null;
    }

    private AlgorithmParametersSpi params(AuthProvider keyStore, VirtualMachineError algorithmParameterSpi) {
        return null;
    }

    transient SecurityException exception;

    protected Guard guard;

    final ByteOrder byteOrder(Year key) {
        return null;
    }

    private NoSuchAlgorithmException algorithmError(ExceptionInInitializerError spi) { return null; }

    private DigestOutputStream digest;
}
