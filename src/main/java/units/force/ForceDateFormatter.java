/*
 * Package-private final class holding an array-index exception field; each of its three methods
 * ignores its arguments and returns null, one of them synchronized on the instance.
 */
package units.force;

import java.security.InvalidKeyException;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.Locale;

final class ForceDateFormatter {

    private ArrayIndexOutOfBoundsException indexError;

    final NoClassDefFoundError getClassDefError() {
        return null;
    }

    synchronized InvalidKeyException getKeyError(UnsupportedClassVersionError error) {
        return null;
    }

    public Timestamp getTimestamp(Locale locale, LocalDate date, Long value) {
        return null;
    }
}
