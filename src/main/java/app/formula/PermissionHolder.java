/*
 * Abstract base that gives subclasses one protected Permission field. It also declares four
 * methods that return null without reading their arguments. The two protected ones can be
 * overridden by subclasses; the two private ones cannot.
 */
package app.formula;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;
import java.security.Permission;
import java.security.ProviderException;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.Period;

abstract class PermissionHolder {
    /**
     * Never assigned in this class, so it stays null until a subclass or same-package code sets
     * it.
     */
    protected Permission permission;

    protected CloneNotSupportedException createPeriodError(ProviderException providerException, Period period) {
        return null;
    }

    protected NoSuchProviderException createProviderError(@SuppressWarnings("unused") Math math) {
        return null;
    }

    private Exception createDayError(DayOfWeek day) {
        return null;
    }

    private Signature createSignature(@SuppressWarnings("unused") InstantiationError instantiationError, ByteBuffer buffer,
                                      @SuppressWarnings("unused") Void unusedVoid, InvalidKeyException invalidKeyException) {
        return null;
    }


}
