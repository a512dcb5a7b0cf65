/*
 * Abstract holder of a volatile field, two static fields and four methods, each of which returns
 * null whatever its arguments, so callers must expect null.
 */
package billing;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.regex.Matcher;

abstract class ConstraintFactory {

    /**
     * volatile makes a write to this field visible to other threads without locking.
     */
    volatile ExceptionInInitializerError exceptionInInitializerError1;

    static ZoneOffset zoneOffset0;
    static DomainCombiner domainCombiner1;

    static IncompatibleClassChangeError buildIncompatibleError(String string, LocalDate localDate, FloatBuffer floatBuffer) {
        return null;
    }

    static AlgorithmConstraints buildConstraints(Long aLong, String string, StrictMath strictMath, ShortBuffer shortBuffer) {
        return null;
    }

    private NoSuchAlgorithmException buildAlgorithmException(Boolean aBoolean, DateTimeException dateTimeException, Boolean aBoolean2, UnrecoverableEntryException unrecoverableEntryException) {
        return null;
    }

    /**
     * synchronized locks on this instance for the call, though the body returns null at once.
     */
    synchronized String formatMatch(IllegalAccessError illegalAccessError, Matcher matcher) {
        return null;
    }
}
