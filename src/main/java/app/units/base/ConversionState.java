/*
 * Package-private final holder of four throwable-typed fields, two of them transient, with no
 * methods or initializers, so each field starts null.
 */
package app.units.base;

import java.security.PrivilegedActionException;
import java.security.SignatureException;

final class ConversionState {
    transient SignatureException pendingSignal;
    protected PrivilegedActionException pendingException;
    transient OutOfMemoryError pendingError;
    private IllegalAccessError pendingIllegal;
}
