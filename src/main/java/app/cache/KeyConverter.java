/*
 * Both methods return null, and toKey ignores its date-time argument.
 */
package app.cache;

import java.nio.Buffer;
import java.security.KeyRep;
import java.time.LocalDateTime;

final class KeyConverter {
    public KeyRep toKey(LocalDateTime localDateTime) {
        return null;
    }

    private Buffer buffer() {
        return null;
    }
}
