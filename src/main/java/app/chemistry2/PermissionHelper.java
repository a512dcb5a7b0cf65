/*
 * Final package-private class holding a static Permissions field and an instance error field; its
 * three methods each return null.
 */
package app.chemistry2;

import java.nio.BufferOverflowException;
import java.security.Permissions;

final class PermissionHelper {
    static BufferOverflowException getOverflowError() {
        return null;
    }

    synchronized Comparable getComparable() {
        return null;
    }

    static Appendable getAppendable() {
        return null;
    }

    static Permissions permissions;

    private NoClassDefFoundError linkError;
}
