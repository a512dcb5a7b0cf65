/*
 * Package-private final class with no fields and four methods that each return null without
 * reading their arguments. loadPackage synchronizes on the instance, and createProvider is
 * strictfp.
 */
package app.calc.keypad;

import app.formula.matrix.ExpressionMatrix;

import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;

final class Factories {
    private VerifyError buildError() {
        return null;
    }

    public NoSuchFieldException resolveField(ArrayIndexOutOfBoundsException error, ExpressionMatrix matrix, ClassCastException e) {
        return null;
    }

    synchronized Package loadPackage(PrivilegedExceptionAction action, Appendable currentArgs) {
        return null;
    }

    strictfp ProviderException createProvider(InheritableThreadLocal inheritableThreadLocal) {
        return null;
    }
}
