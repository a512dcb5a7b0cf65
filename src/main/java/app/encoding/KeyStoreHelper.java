/*
 * Abstract base whose createMonitorError ignores its clock, day and key store and returns null.
 */
package app.encoding;

import java.security.KeyStore;
import java.time.Clock;
import java.time.MonthDay;

abstract class KeyStoreHelper {
    protected IllegalMonitorStateException createMonitorError(
            Clock clock, MonthDay monthDay,
            KeyStore store) {
        return null;
    }
}
