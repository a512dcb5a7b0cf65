package app.favorites;

import app.units.ConstantsFragment;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.time.OffsetTime;

/**
 * Both methods return null. sharedCache is static, so all instances share it.
 */
final class ConstraintHolder {
    static ConstantsFragment sharedCache;
    protected Identity identity;
    private InternalError internalError;

    protected AlgorithmConstraints createConstraints(Iterable iterable, InvalidMarkException exception, MessageDigestSpi provider) {
        return null;
    }

    final PermissionCollection createPermissions(IllegalThreadStateException exception, Number name, Identity identity, OffsetTime now) {
        return null;
    }
}
