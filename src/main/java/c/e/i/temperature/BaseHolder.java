/*
 * Package-private abstract base whose four methods each return null without reading their
 * arguments or the class's fields, so a caller of any of them must handle null. The two instance
 * fields are set and read only outside these methods.
 */
package c.e.i.temperature;

import java.security.AccessControlContext;
import java.security.AlgorithmParametersSpi;
import java.security.AllPermission;
import java.security.GeneralSecurityException;
import java.security.KeyStoreSpi;
import java.time.ZoneId;
import java.time.ZoneOffset;

abstract class BaseHolder {

    protected Math mathHelper;
    /**
     * Marked transient, so default Java serialization leaves this reference out.
     */
    transient KeyStoreSpi keyStore;

    final NoSuchFieldException lookupField(OutOfMemoryError error, ZoneOffset offset, String name) {
        return null;
    }

    final Short resolveShort(GeneralSecurityException securityError, ClassFormatError formatError, NumberFormatException numberError, AccessControlContext context) {
        return null;
    }

    synchronized AlgorithmParametersSpi parameters(NoSuchFieldException error) {
        return null;
    }

    synchronized AllPermission permissions(OutOfMemoryError error, ZoneId id) {
        return null;
    }
}
