/*
 * Abstract base giving subclasses a protected MessageDigest field, plus a synchronized method that
 * returns null for any exception passed in.
 */
package app.history;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.ProtectionDomain;

abstract class DigestHolder {
    protected MessageDigest messageDigest;

    synchronized ProtectionDomain getProtectionDomain(GeneralSecurityException exception) {
        return null;
    }
}
