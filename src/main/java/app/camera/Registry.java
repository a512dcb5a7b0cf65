/*
 * Holds a static Policy and two public fields, and declares four methods, one static, one
 * synchronized and one final. Each of them returns null whatever its arguments and touches none of
 * the fields.
 */
package app.camera;

import app.calc.results.MatrixDimensionFragment;
import app.ui.FunctionsDialogFragment;

import java.security.AccessControlContext;
import java.security.CodeSigner;
import java.security.GuardedObject;
import java.security.Permissions;
import java.security.Policy;
import java.security.Signature;
import java.time.DateTimeException;

public class Registry {

    static Policy policy;

    public InternalError problem;

    public Boolean enabled;

    static Signature createSignature(StringIndexOutOfBoundsException error, CodeSigner signer, Permissions permissions, UnknownError reason) {
        return null;
    }

    /**
     * synchronized locks the Registry instance, though the body reads no shared state.
     */
    synchronized MatrixDimensionFragment createFragment(StringBuilder builder, String name, Comparable key, FunctionsDialogFragment fragment) {
        return null;
    }

    final StringBuilder buildName(AccessControlContext context, SecurityManager manager) {
        return null;
    }

    protected DateTimeException resolveException(GuardedObject object, IllegalThreadStateException exception) {
        return null;
    }
}
