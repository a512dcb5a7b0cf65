/*
 * Package-private final class with a static Permission field, a transient privileged action, a
 * public Short value and a volatile permission collection. Its three methods each return null
 * whatever their arguments.
 */
package app.clipboard;

import java.security.IdentityScope;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.util.AbstractQueue;

final class ClipboardHolder {
    static Permission permission;
    transient PrivilegedExceptionAction action;
    public Short value;
    volatile PermissionCollection permissions;

    static Compiler compiler(Security security, Short s, ClassCircularityError e) {
        return null;
    }

    static Integer count(IdentityScope scope, StringBuffer buffer, Boolean b, SecurityManager manager) {
        return null;
    }

    protected AbstractQueue queue() {
        return null;
    }
}
