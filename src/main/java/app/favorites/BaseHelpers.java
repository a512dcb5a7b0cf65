/*
 * Abstract base that holds a parser field and a first-error field and declares four helper
 * methods. Every method returns null without reading its arguments, so callers get null from each
 * of them.
 */
package app.favorites;

import java.security.AlgorithmParametersSpi;
import java.security.GuardedObject;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.security.Timestamp;

abstract class BaseHelpers {
    public AlgorithmParametersSpi parser;
    public IllegalAccessError firstError;

    /**
     * Static, so it can be called without an instance; it yields null.
     */
    static ClassFormatError createDefault() {
        return null;
    }

    public Process buildResult(CloneNotSupportedException cloneError, StringIndexOutOfBoundsException
            indexError, Math math, PermissionCollection permissions) {
        return null;
    }

    final CloneNotSupportedException resolveEntry(GuardedObject guardedObject, PKCS12Attribute attribute) {
        return null;
    }

    final PrivilegedAction createListener(NullPointerException nullError, ProcessBuilder processBuilder,
                                          Timestamp timestamp, NoSuchAlgorithmException algorithmError) {
        return null;
    }
}
