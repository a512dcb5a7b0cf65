/*
 * Holds a private Year, a static Runtime and four accessors that never call one another; each
 * accessor returns null whatever arguments it receives.
 */
package units.gravity;

import java.security.BasicPermission;
import java.security.GeneralSecurityException;
import java.security.SecureRandomSpi;
import java.time.OffsetDateTime;
import java.time.Year;

abstract class ContextHolder {

    final GeneralSecurityException error() { return null; }

    static IllegalMonitorStateException permissionError(Number value, BasicPermission permission) { return null; }

    private Year year;

    public SecurityManager securityManager(OffsetDateTime subject) {
        return null;
    }

    static Runtime runtime;

    synchronized SecureRandomSpi randomSpi() { return null; }
}
