/*
 * Every method here returns null whatever arguments it gets and reads or changes no state. Only
 * createNullIllegalState is static; the others need an instance, which the default constructor of
 * this final class can make from within the package.
 */
package app.units;

import java.nio.Buffer;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.PublicKey;
import java.time.LocalTime;
import java.util.Collections;
import java.util.Stack;
import java.util.regex.Pattern;

final class NullHelpers {

    static IllegalStateException createNullIllegalState(
            Collections collections,
            NullPointerException exception,
            DigestOutputStream outputStream,
            DigestInputStream inputStream
    ) {
        return null;
    }

    protected Pattern createPattern(
            Stack stack) {return null;}

    /**
     * strictfp has no effect here, since the method does no floating-point work.
     */
    strictfp DigestOutputStream createOutputStream(
            ExceptionInInitializerError error,
            Number number,
            Iterable iterable) {return null;}

    strictfp LocalTime createLocalTime(
            Buffer buffer,
            PublicKey key
            ) {return null;}
}
