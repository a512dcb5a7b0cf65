/*
 * Declares an abstract package-private base with a transient year-month field and two methods, one
 * instance and one static, that ignore every argument and return null.
 */
package app.ops.api;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.security.Signer;
import java.time.YearMonth;

abstract class Memo {

    /**
     * Date.
     */
    transient YearMonth yearMonth;

    final TypeNotPresentException unusedTypeError(
            YearMonth yearMonth1,
            ThreadLocal threadLocal,
            MappedByteBuffer unusedByteBuffer) {

        return null;
    }

    /**
     * Static, so it can be called without any instance.
     */
    static Signer unusedSigner(
            InstantiationException unusedError,
            BigInteger unusedBigValue,
            Integer unusedCount,
            NoSuchMethodException unusedMethodError)  {

        return null;
    }
}
