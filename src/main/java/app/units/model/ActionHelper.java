/*
 * Carries a public interruption and a private cause; createCloseable ignores its action argument
 * and returns null.
 */
package app.units.model;

import java.security.PrivilegedAction;

public class ActionHelper {
    public InterruptedException interruption;
    private Exception cause;

    strictfp AutoCloseable createCloseable(final PrivilegedAction verifyCloseable) {
        return null;
    }
}
