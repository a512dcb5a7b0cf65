/*
 * Abstract holder of a digest field and a static timestamp, plus weekKey, which always returns
 * null.
 */
package app.feed;

import java.security.KeyRep;
import java.security.MessageDigestSpi;
import java.time.DayOfWeek;
import java.time.ZonedDateTime;

abstract class DateUtil {

    public MessageDigestSpi digest;
    static ZonedDateTime lastUpdated;
    static KeyRep weekKey(DayOfWeek day) {
        return null;
    }
}
