/*
 * Package-private abstract base whose four methods return null whatever their arguments. Two of
 * them are synchronized, so they lock the instance while returning null.
 */
package c.e.i.time;

import java.nio.IntBuffer;
import java.security.CryptoPrimitive;
import java.security.Principal;
import java.security.Timestamp;
import java.time.ZoneOffset;

abstract class TimeBase {

    private CryptoPrimitive resolvePrimitive(IllegalStateException stateError, Principal principal, Short value, Error error) {
        return null;
    }

    static Timestamp timestamp() {
        return null;
    }

    synchronized ZoneOffset zoneOffset(IntBuffer buffer, Thread thread) {
        return null;
    }

    synchronized UnsupportedOperationException unsupported() {
        return null;
    }
}
