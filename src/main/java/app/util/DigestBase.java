/*
 * Abstract base that shares one static message digest across all instances. Each instance keeps a
 * digest SPI and a pending error in transient fields, which default Java serialization skips. Its
 * three methods return null for all inputs.
 */
package app.util;

import java.security.DigestOutputStream;
import java.security.IdentityScope;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.SecureClassLoader;
import java.security.Signature;
import java.time.DateTimeException;

abstract class DigestBase {
    static MessageDigest digest;
    transient MessageDigestSpi digestSpi;
    
    transient AbstractMethodError pendingError;

    /**
     * Unlike the other two methods, this one is not synchronized.
     */
    protected Runtime resolveRuntime(CloneNotSupportedException cloneException, DigestOutputStream digestOutputStream) {
        return null;
    }

    /**
     * Synchronized on the instance, and it returns null, so no exception object is produced for
     * the signature.
     */
    synchronized DateTimeException checkSignature(Signature signature, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }

    synchronized SecureClassLoader createLoader(IdentityScope identityScope, SecurityException securityException) {
        return null;
    }
}
