/*
 * Final holder whose three methods return null without reading their arguments. The static
 * StrictMath field is shared by all instances, and the raw Comparator field carries no element
 * type.
 */
package c.e.i.time;

import app.calc.results.MatrixDimensionFragment;
import java.security.Certificate;
import java.security.CodeSource;
import java.security.Permission;
import java.security.ProviderException;
import java.util.Comparator;

final class PermissionHolder {

    public InstantiationException instantiationError;
    public Comparator comparator;
    static StrictMath math;

    static Certificate certificate(ProviderException exception) {
        return null;
    }

    private Permission permission() {
        return null;
    }

    strictfp CodeSource codeSource(MatrixDimensionFragment fragment) {
        return null;
    }
}
