/*
 * Package-private holder of an initialization error and a Readable source; evaluate returns null.
 */
package app.matrix.expr;

import java.security.DigestException;

final class MatrixHelper {
    static ExceptionInInitializerError initError;
    protected Readable source;

    public DigestException evaluate(Compiler compiler) { return null;    }
}
