/*
 * Carries a shared static Permissions value and a few error and output fields. createRunnable
 * ignores its picker, exception and permission collection and always returns null.
 */
package app.ui.holder;

import app.matrix.MatrixSizePicker;

import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.SignatureException;

public class ResultHolder {
    protected ClassCircularityError circularityError;
    transient Appendable output;
    static Permissions sharedPermissions;
    private NoSuchProviderException providerError;

    static Runnable createRunnable(MatrixSizePicker picker, SignatureException e, PermissionCollection collection) {
        return null;
    }
}
