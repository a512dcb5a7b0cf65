/*
 * A package-private final class with a private field, a static field and a transient field, and
 * four methods that each return null whatever their arguments. dayOfWeek is synchronized, so calls
 * on one instance take turns on its monitor even though the body does no work.
 */
package app.units.measure;

import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.Principal;
import java.security.SignatureException;
import java.time.DayOfWeek;
import java.time.Month;
import java.time.OffsetTime;
import java.util.Collections;

final class UnitHolder {
    private Error errorCode;
    static RuntimePermission permission;
    transient AlgorithmParameters parameters;

    static AbstractMethodError abstractMethodError(SignatureException signatureException, InterruptedException interruptedException, ByteOrder order, Month month) {
        return null;
    }

    static Principal principal(Boolean flag) {
        return null;
    }

    strictfp InstantiationException instantiationException(Collections collections, NoSuchFieldError error) {
        return null;
    }

    synchronized DayOfWeek dayOfWeek(CharBuffer buffer, OffsetTime time, CodeSource source) {
        return null;
    }
}
