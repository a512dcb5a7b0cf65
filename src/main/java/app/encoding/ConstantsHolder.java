/*
 * Holds one transient instance field and two static fields shared by every user of the class. Both
 * static methods ignore their arguments and return null, so callers must be ready for a null
 * fragment or buffer.
 */
package app.encoding;

import app.calc.results.MatrixDimensionFragment;

import java.nio.DoubleBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.SecureRandomSpi;

final class ConstantsHolder {
    transient SecureRandomSpi biorrResult;
    static DomainLoadStoreParameter domainLoadStoreParameter;
    static InterruptedException interruptedException;

    static MatrixDimensionFragment getMatrixDimensionFragment(
            String expr,
            IndexOutOfBoundsException matrixDimensionValueError,
            ThreadLocal threadLocal) {
        return null;
    }

    static DoubleBuffer buildBuffer(Thread thread,
                             AssertionError targetArr,
                             NegativeArraySizeException actualDest) {
        return null;
    }
}
