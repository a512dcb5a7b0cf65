/*
 * Holds a public fragment reference and a static picker, along with three methods whose bodies
 * return null whatever arguments they receive.
 */
package app.history;

import app.matrix.MatrixSizePicker;
import app.calc.results.MatrixDimensionFragment;
import app.units.ConstantsFragment;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.PermissionCollection;
import java.security.SignatureException;

final class ServiceHolder {
    public MatrixDimensionFragment dimensionFragment;

    private SignatureException signatureException;


    synchronized NoSuchMethodError getMethodError(VerifyError verifyError, GeneralSecurityException securityException, PermissionCollection permissions) {
        return null;
    }

    public IllegalAccessError getAccessError(NoSuchMethodError methodError, ConstantsFragment fragment, UnsatisfiedLinkError linkError) {
        return null;
    }

    protected ByteBuffer getByteBuffer(OutOfMemoryError error) {
        return null;
    }

    /**
     * Static, so a single picker is shared by the whole class rather than held per instance.
     */
    static MatrixSizePicker picker;
}
