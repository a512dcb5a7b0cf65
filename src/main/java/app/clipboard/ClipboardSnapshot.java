/*
 * Package-private final class that only declares fields for an exception, an access controller, an
 * access control exception and a signed object.
 */
package app.clipboard;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.SignedObject;

final class ClipboardSnapshot {
    static Exception exception;
    public AccessController accessController;
    volatile AccessControlException accessControlException;
    private SignedObject signedObject;
}
