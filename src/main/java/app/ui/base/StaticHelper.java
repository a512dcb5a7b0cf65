/*
 * Package-private final class with a static field and a static method next to instance fields and
 * methods; every method returns null, and the strictfp modifiers change nothing since no
 * arithmetic is performed.
 */
package app.ui.base;

import java.security.Guard;
import java.security.GuardedObject;
import java.security.Permissions;
import java.security.SecureClassLoader;

final class StaticHelper {
    static GuardedObject findGuardedObject(StackTraceElement element) {
        return null;
    }

    static Cloneable sharedCloneable;

    protected IndexOutOfBoundsException resolveIndexError(Guard guard) {
        return null;
    }

    strictfp Guard createGuard(SecureClassLoader classLoader, Permissions permissions) {
        return null;
    }

    protected Number numberValue;

    strictfp ProcessBuilder createProcessBuilder() {
        return null;
    }

    public ArithmeticException arithmeticError;
}
