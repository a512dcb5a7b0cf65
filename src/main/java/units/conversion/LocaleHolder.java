/*
 * Package-private final class bundling date, boxed-short and identity-scope fields with methods
 * typed on error classes and zone offsets; it cannot be subclassed or referenced outside
 * units.conversion.
 */
package units.conversion;

import java.security.IdentityScope;
import java.time.LocalDate;
import java.time.ZoneOffset;

final class LocaleHolder {

    transient LocalDate dateHolder;
    transient Short shortHolder;
    private IdentityScope scopeHolder;

    static InstantiationError instantiationValue(
            final IllegalMonitorStateException eventCode,
            final TypeNotPresentException info) {
        return null;
    }

    public NoSuchMethodException exceptionValue() {
        return null;
    }

    private ZoneOffset zoneValue(
            final UnknownError systemProperty,
            final Comparable serializedForm) {
        return null;
    }
}
