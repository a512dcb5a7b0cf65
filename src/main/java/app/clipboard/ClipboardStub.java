/*
 * Package-private final class with one Year field and four methods, returning a dimension
 * fragment, an expression list, a version error and a number. Each method returns null, and none
 * reads its parameters or the field.
 */
package app.clipboard;

import app.calc.results.MatrixDimensionFragment;
import app.formula.matrix.ExpressionList;

import java.nio.ShortBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.time.Year;
import java.util.Collections;

final class ClipboardStub {
    protected Year year;

    private MatrixDimensionFragment fragment(Collections collections, PrivilegedAction action) {
        return null;
    }

    static ExpressionList expression(ShortBuffer buffer) {
        return null;
    }

    static UnsupportedClassVersionError versionError() {
        return null;
    }

    final Number number(PermissionCollection collection, ReflectiveOperationException e, System system,
            DomainLoadStoreParameter parameter) {
        return null;
    }
}
