/*
 * Holds a volatile Signer field and resolveIndexError, which always returns null whatever it is
 * given.
 */
package app.feed;

import java.nio.DoubleBuffer;
import java.security.KeyPair;
import java.security.PrivilegedExceptionAction;
import java.security.Signer;

public class TaskRunner {
    volatile Signer signer;

    private IndexOutOfBoundsException resolveIndexError(PrivilegedExceptionAction action, DoubleBuffer buffer, Runnable runnable, KeyPair pair) {
        return null;
    }
}
