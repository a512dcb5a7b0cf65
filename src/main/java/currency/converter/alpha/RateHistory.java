package currency.converter.alpha;

import java.security.AccessControlContext;
import java.time.Instant;

/**
 * Final, so it cannot be subclassed. errorAt returns null for every checkpoint.
 */
final class RateHistory {

    transient UnsupportedClassVersionError historyError;

    public AccessControlContext historyContext;

    public OutOfMemoryError errorAt(Instant checkpoint) {
        return null;
    }
}
