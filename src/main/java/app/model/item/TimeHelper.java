/*
 * Declares a volatile SignatureSpi field and three private methods that return null whatever they
 * receive, including the zone, clock and timeout passed to them.
 */
package app.model.item;

import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;

public class TimeHelper {

    /**
     * Being volatile, a value written here by one thread is visible to later reads in other
     * threads without a lock.
     */
    volatile SignatureSpi signer;

    private BufferOverflowException createZoneError(SecureRandomSpi random, UnknownError other,
                                                    ZoneId zoneId, KeyPairGeneratorSpi object) {
        return null;
    }

    private KeyException createTimeoutError(IntBuffer buffer, Clock clock, Duration timeout,
                                            GuardedObject guardedObject) {
        return null;
    }

    private Instant toInstant(NegativeArraySizeException e) {
        return null;
    }
}
