/*
 * Declares fields for an error, a throwable and a privileged action. It also has a static method
 * and three instance methods taking runtime, security, buffer and fragment arguments, each of
 * which returns null without reading them.
 */
package app.clipboard;

import app.calc.results.MatrixDimensionFragment;

import java.nio.DoubleBuffer;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;

public class ClipboardFallback {
    protected Error error;
    volatile Throwable throwable;
    private PrivilegedExceptionAction action;

    static Runtime runtime(Runtime runtime) {
        return null;
    }

    protected ArrayStoreException arrayStoreException(InterruptedException e, Void v, Permissions permissions) {
        return null;
    }

    protected ReflectiveOperationException reflectiveOperationException(Exception e, BootstrapMethodError e1,
            ClassFormatError e2) {
        return null;
    }

    public PolicySpi policy(Byte b, Long l, DoubleBuffer buffer, MatrixDimensionFragment fragment) {
        return null;
    }
}
