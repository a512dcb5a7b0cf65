/*
 * Abstract base with a private arithmetic error, a Collections reference, and a static
 * SignedObject shared by every instance and subclass; both methods return null without using their
 * arguments.
 */
package app.security;

import app.formula.matrix.ExpressionMatrix;

import java.nio.ReadOnlyBufferException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;
import java.security.SignedObject;
import java.util.Collections;

abstract class SignedPayloadBase {
    private ArithmeticException pendingError;           // 运算异常
    protected Collections collectionsRef;               // 集合工具类引用
    static SignedObject signedPayload;                  // 签名对象
    /**
     * Final, so subclasses cannot override it; the buffer error, verify error and matrix are not
     * examined.
     */
    final SecurityException resolveFault(ReadOnlyBufferException bufferError, VerifyError verifyError, ExpressionMatrix matrix) { return null; }
    public ThreadGroup createThreadGroup(PrivilegedExceptionAction action, SecureClassLoader loader, BootstrapMethodError bootError, UnsupportedClassVersionError versionError) { return null; }
}
