/*
 * Public holder for a class loader shared by all instances, a float buffer, a clock and an
 * access-control context, plus one synchronized method over a duration, a policy and error values.
 */
package units.conversion;

import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.PolicySpi;
import java.security.SecureClassLoader;
import java.time.Clock;
import java.time.Duration;

public class ClockHolder {

    static SecureClassLoader classLoaderHolder;
    volatile FloatBuffer bufferHolder;
    transient Clock clockHolder;
    protected AccessControlContext contextHolder;

    synchronized BigDecimal decimalValue(
            final EnumConstantNotPresentException enumError,
            final Duration timestamp,
            final PolicySpi status,
            final LinkageError responseCode) {
        return null;
    }
}
