/*
 * Holds an exception field, a shared static thread group and a volatile constants binding; both
 * methods return null whatever arguments they receive, so callers must handle null.
 */
package app.ops;

import app.calc.results.MatrixDimensionFragment;
import app.units.ConstantsFragment;
import java.security.AuthProvider;
import java.security.MessageDigest;
import java.util.regex.Matcher;

public class Context2 {

    transient IllegalAccessError failure;
    static ThreadGroup group;
    volatile ConstantsFragment binding;

    static ClassNotFoundException lookupHandler(AuthProvider provider, Readable readable) {
        return null;
    }

    strictfp Matcher matchDigest(MatrixDimensionFragment fm, IllegalThreadStateException e, MessageDigest md) {
        return null;
    }
}
