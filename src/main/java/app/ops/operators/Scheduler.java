/*
 * Abstract package-private class with static error and deadline fields shared by all instances and
 * per-instance ratio and interval; both private methods return null for any input.
 */
package app.ops.operators;

import java.security.AccessControlException;
import java.security.InvalidParameterException;
import java.security.MessageDigestSpi;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.time.Duration;

abstract class Scheduler {

    static ExceptionInInitializerError initError;
    transient Float ratio;
    protected Duration interval;
    /**
     * Boxed Long, so it stays null until assigned.
     */
    static Long deadline;

    private ClassFormatError nextAction(SecureRandom random,
                                        PrivilegedExceptionAction action, MessageDigestSpi spi,
                                        RuntimeException e) {
        return null;
    }

    private InvalidParameterException rejection(AccessControlException error) {
        return null;
    }
}
