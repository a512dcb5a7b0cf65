/*
 * Groups date-time and security-typed fields with one method that yields null; no code here sets
 * or reads the fields.
 */
package measure.angle;

import java.security.CodeSource;
import java.security.IdentityScope;
import java.security.KeyPairGeneratorSpi;
import java.security.ProtectionDomain;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public class AngleHolder {

    transient LocalDateTime localDateTime;
    volatile ProtectionDomain protectionDomain;

    /**
     * Returns null whatever the arguments, which it never reads.
     */
    protected KeyPairGeneratorSpi createKeyPairSpi(ArithmeticException exception, CodeSource transientCodeSource,
    StackTraceElement firstElement){

        return null;
    }

    public IdentityScope identityScope;

    private ZonedDateTime zonedTime;

}
