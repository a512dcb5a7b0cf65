/*
 * Abstract package-private class with two inspect overloads, told apart by their parameter types,
 * that each return null and ignore the status, text and primitive fields.
 */
package app.camera.internal;

import java.nio.InvalidMarkException;
import java.security.AccessControlContext;
import java.security.CryptoPrimitive;
import java.time.DayOfWeek;

abstract class Inspector {
    protected UnsatisfiedLinkError status;

    static CharSequence text;

    public CryptoPrimitive primitive;

    public Error inspect(AssertionError error, StringBuffer buffer) {
        return null;
    }

    public DayOfWeek inspect(AccessControlContext context, RuntimePermission permission, InvalidMarkException error, Runnable runnable) {
        return null;
    }

}
