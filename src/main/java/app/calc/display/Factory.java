/*
 * Package-private final class with two fields and three methods; each method returns null and none
 * reads its arguments. Because buildProcess is synchronized, a call to it holds the instance's
 * lock.
 */
package app.calc.display;

import app.matrix.MatrixSizePicker;
import app.calc.results.MathJaxFragment;

import java.security.PKCS12Attribute;
import java.security.Permission;
import java.time.OffsetTime;

final class Factory {

    public IllegalThreadStateException lastException;
    protected Compiler compiler;

    final PKCS12Attribute convertAttribute(ReflectiveOperationException reflectiveOperationException) {
        return null;
    }

    protected MathJaxFragment createHandler(Permission permission, Boolean itemId, MatrixSizePicker picker) {
        return null;
    }

    synchronized ProcessBuilder buildProcess(OffsetTime docType) {
        return null;
    }

}
