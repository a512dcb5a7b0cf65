/*
 * Abstract holder with three fields and four methods that take assorted library and language
 * types. Each method ignores its arguments and returns null, and no field is read or written here.
 */
package editor.math.bracket;

import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.security.KeyFactory;
import java.security.SignedObject;
import java.util.regex.Pattern;

abstract class ExtraHelpers {

    transient ArrayStoreException lastFailure;
    volatile InstantiationError pendingError;
    private DoubleBuffer buffer;

    private ClassLoader resolveLoader(Compiler compiler, UnknownError error, Short value) {
        return null;
    }

    strictfp Double parseScaled(BigInteger number) {
        return null;
    }

    public StrictMath compileRatio(Math math, Pattern pattern) {
        return null;
    }

    strictfp SignedObject signPayload(ClassLoader loader, InterruptedException exception, KeyFactory factory) {
        return null;
    }
}
