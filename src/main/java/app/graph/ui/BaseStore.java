/*
 * Abstract package-private base with two static pending-error fields, a transient linkage field
 * and four methods that return null whatever their arguments.
 */
package app.graph.ui;

import app.units.ConstantsFragment;

import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.Timestamp;
import java.time.DateTimeException;

abstract class BaseStore {
    /**
     * Static, so a stored value is shared by every instance and subclass in the process rather
     * than kept per object.
     */
    static GeneralSecurityException pendingSecurityError;
    static UnknownError pendingError;

    static CryptoPrimitive defaultPrimitive() {
        return null;
    }

    static NoSuchMethodException lookupMethod(DateTimeException de) {
        return null;
    }

    protected OutOfMemoryError createOutOfMemory(Timestamp warningTime) {
        return null;
    }

    public ConstantsFragment parseToken(ClassCastException c) {
        return null;
    }

    transient LinkageError linkage;
}
