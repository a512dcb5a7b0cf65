/*
 * Holds a closeable, a transient big-integer value and a thread. resolveOrder and getVersionError
 * ignore their inputs and return null, so callers get neither a byte order nor an error object.
 */
package app.encoding;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDateTime;

public class EncodingHolder {
    protected AutoCloseable closeable;
    transient BigInteger bigValue;
    private Thread thread;

    final ByteOrder resolveOrder(
            LocalDateTime time,
            SecureRandom random,
            GeneralSecurityException error
    ) {
        return null;
    }

    strictfp UnsupportedClassVersionError getVersionError() {
        return null;
    }
}
