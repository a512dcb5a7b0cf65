/*
 * Package-private abstract base whose four methods return null without using their arguments, so
 * every caller gets null. Its two static fields are shared by all instances and subclasses. The
 * transient number field is per instance and is skipped by default serialization.
 */
package c.e.i.temperature;

import app.calc.results.DecimalFormatDialog;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.AccessController;
import java.security.AlgorithmParametersSpi;
import java.security.DigestInputStream;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.PublicKey;
import java.time.Duration;
import java.time.LocalTime;

abstract class StubBase {

    static InstantiationError error;
    static ReflectiveOperationException reflectiveError;
    transient Number number;

    public Number resolveNumber(PublicKey key, LongBuffer buffer, DigestInputStream stream) {
        return null;
    }

    /**
     * Synchronized, so it takes the instance lock even though it only returns null.
     */
    synchronized AccessController resolveAccess(Policy policy, StackTraceElement element) {return null;}

    strictfp PermissionCollection resolvePermissions(LocalTime time) {
        return null;
    }

    public Duration resolveDuration(ShortBuffer buffer, DecimalFormatDialog dialog, InvalidMarkException exception, AlgorithmParametersSpi params) {
        return null;
    }
}
