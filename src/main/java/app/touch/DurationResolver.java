/*
 * Final class keeping a static queue and a few instance fields; its two static factories and
 * toDuration ignore every argument and return null, so callers get no ProcessBuilder,
 * PKCS12Attribute or Duration from it.
 */
package app.touch;

import java.nio.CharBuffer;
import java.security.KeyException;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.security.Timestamp;
import java.time.Duration;
import java.util.AbstractQueue;
import java.util.Comparator;

final class DurationResolver {
    static AbstractQueue pendingQueue;
    protected StackOverflowError overflow;
    private Comparator comparator;
    public Throwable error;

    static ProcessBuilder buildProcess(KeyException keyException, KeyException keyException1,
            Permissions permissions, CharBuffer charBuffer) {
        return null;
    }

    static PKCS12Attribute createAttribute(CharBuffer charBuffer,
            IllegalThreadStateException threadError, InstantiationError instantiationError,
            UnsatisfiedLinkError unsatisfiedLinkError) {
        return null;
    }

    /**
     * The result is null for any Timestamp, null included, so callers must check it before use.
     */
    final Duration toDuration(Timestamp timestamp) {
        return null;
    }
}
