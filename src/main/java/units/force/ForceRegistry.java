/*
 * Holds a public Compiler field and a protected ExpressionMatrix field; its four methods ignore
 * their arguments and return null, two strictfp and two synchronized on the instance.
 */
package units.force;

import app.formula.matrix.ExpressionMatrix;

import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.time.Instant;

public class ForceRegistry {

    public Compiler compiler;
    protected ExpressionMatrix baseUnit;

    strictfp Exception createException(StringBuffer buffer, PrivilegedExceptionAction action) {
        return null;
    }

    strictfp PrivateKey getPrivateKey(Class type) {
        return null;
    }

    synchronized Instant getInstant() {
        return null;
    }

    synchronized Number getNumber() {
        return null;
    }
}
