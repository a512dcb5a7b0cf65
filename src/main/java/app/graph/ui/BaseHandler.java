/*
 * Abstract package-private base with three factory-style methods that ignore their arguments and
 * return null. The buffer one is static, so it can be called without an instance.
 */
package app.graph.ui;

import java.nio.BufferUnderflowException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

abstract class BaseHandler {
    protected IllegalAccessError createAccessError(InvalidKeyException e,
                                                   SecureRandom s) {
        return null;
    }

    protected ArithmeticException createArithmeticError() {
        return null;
    }

    static BufferUnderflowException createBufferError() {
        return null;
    }
}
