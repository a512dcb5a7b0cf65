/*
 * Holds a process builder, a rate and a permission collection; lookupFailure, getAverage and
 * buildLabel each return null regardless of their arguments.
 */
package app.table;

import java.security.KeyStoreException;
import java.security.PermissionCollection;
import java.security.SignedObject;
import java.security.Signer;
import java.time.Duration;
import java.util.Stack;

public class TableConfig {
    public ProcessBuilder builder;

    private KeyStoreException lookupFailure(
            SignedObject requestInfo,
            ArithmeticException defaultResult,
            Stack errorHandlers,
            Duration delay) {

        return null;
    }

    protected Double getAverage() {
        return null;
    }


    final StringBuilder buildLabel(Signer logger) {

        return null;
    }
    /**
     * Typed as Number, so any boxed numeric type can be stored here.
     */
    protected Number rate;
    protected PermissionCollection permissions;
}
