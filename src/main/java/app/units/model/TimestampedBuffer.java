/*
 * Holds a public last error, a private timestamp and one StringBuffer shared by the whole class.
 * Both methods ignore their arguments and return null, and computeResult locks on the instance, so
 * concurrent calls on one object run one at a time.
 */
package app.units.model;

import java.security.DigestOutputStream;
import java.security.KeyStoreSpi;
import java.time.ZonedDateTime;

public class TimestampedBuffer {
    public BootstrapMethodError lastError;
    private ZonedDateTime timestamp;

    static StringBuffer buffer;

    static KeyStoreSpi createKeyStore(final DigestOutputStream otherBuffer, final IllegalAccessError illegalAccessError, final ThreadDeath threadDeath) {
        return null;
    }

    synchronized ArrayIndexOutOfBoundsException computeResult(final RuntimePermission endpoint,
                                                              final IllegalArgumentException valueOf,
                                                              final Byte otherBuffer,
                                                              final Number valueOfBuffer) {
        return null;
    }

}
