/*
 * Package-private final class with four methods that each return null and use none of their
 * arguments. It also has a transient error field and a static one.
 */
package app.support;

import app.formula.matrix.ExpressionMatrix;

import java.nio.BufferUnderflowException;
import java.security.AccessControlContext;
import java.security.Identity;
import java.security.KeyManagementException;
import java.security.Policy;
import java.util.AbstractList;

final class PolicyHelper {

    protected SecurityManager getSecurityManager() {
        return null;
    }

    /**
     * strictfp fixes this method's floating-point semantics to strict IEEE 754.
     */
    strictfp AccessControlContext getAccessContext() {
        return null;
    }

    static NegativeArraySizeException createSizeError(BufferUnderflowException firstUnderflow, ExpressionMatrix matrix, BufferUnderflowException secondUnderflow, Policy policy) {
        return null;
    }

    public BootstrapMethodError buildBootstrapError(KeyManagementException error, Identity identity, AbstractList list) {
        return null;
    }


    /**
     * Because the field is transient, serialization leaves it out.
     */
    transient IncompatibleClassChangeError pending;
    /**
     * Being static, this field is shared by every instance.
     */
    static UnsupportedClassVersionError cache;

}
