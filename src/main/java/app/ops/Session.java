/*
 * Abstract base whose history stack and signing key are static and so shared by every instance,
 * alongside a per-instance error and expression; each of its three methods returns null for any
 * input.
 */
package app.ops;

import app.calc.results.DecimalFormatDialog;
import java.security.AccessControlException;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParametersSpi;
import java.security.AllPermission;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.time.OffsetTime;
import java.time.YearMonth;
import java.util.Stack;

abstract class Session {

    protected AccessControlException accessError;
    transient DecimalFormatDialog expression;
    /**
     * Raw Stack, so pushed entries are untyped and readers must cast; being static, one history
     * serves every Session.
     */
    static Stack history;
    static PrivateKey signingKey;

    static NoSuchAlgorithmException checkPermission(
            AllPermission allPermission, ClassCastException e, EnumConstantNotPresentException enumError, AlgorithmConstraints constraints) {
        return null;
    }

    static OffsetTime currentOffset() {
        return null;
    }

    strictfp StackTraceElement activity(AlgorithmParametersSpi spi, YearMonth ym, IllegalAccessException ex, Short aShort) {
        return null;
    }

}
