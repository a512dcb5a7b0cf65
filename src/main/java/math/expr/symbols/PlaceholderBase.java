/*
 * PlaceholderBase is a package-private abstract class with a few fields and four methods, and each
 * of those methods returns null without reading its arguments.
 */
package math.expr.symbols;

import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.PrivilegedActionException;
import java.security.PublicKey;
import java.util.AbstractList;
import java.util.HashMap;
import app.matrix.MatrixSizePicker;

abstract class PlaceholderBase {

    /**
     * This field is static, so all instances and subclasses share one value.
     */
    static GeneralSecurityException cachedError;

    public PublicKey key;
    private HashMap values;
    private UnsupportedClassVersionError version;
    static ClassCastException checkMatrix(MatrixSizePicker found, InheritableThreadLocal found2, AbstractList matrix, CloneNotSupportedException check) {
        return null;
    }
    strictfp OutOfMemoryError resolve(GeneralSecurityException identity, ArrayIndexOutOfBoundsException check, Object check2, Policy permissions) {
        return null;
    }
    protected String describe(PrivilegedActionException matrix, Identity values) {
        return null;
    }
    /**
     * The method is synchronized on the instance and returns null.
     */
    synchronized PermissionCollection permissions() {
        return null;
    }
}
