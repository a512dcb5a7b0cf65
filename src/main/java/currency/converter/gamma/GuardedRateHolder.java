package currency.converter.gamma;

import java.security.DigestOutputStream;
import java.security.GuardedObject;

/**
 * Final and package-private, so it is visible only within currency.converter.gamma and cannot be
 * subclassed.
 */
final class GuardedRateHolder {
    volatile RuntimePermission permissionRef;
    public DigestOutputStream digestOutput;
    private NoClassDefFoundError classFault;

    final GuardedObject guardedValue() {
        return null;
    }
}
