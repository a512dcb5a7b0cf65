/*
 * Package-private final class with one transient StringBuffer field and three methods that each
 * return null; no method reads its arguments or touches the field.
 */
package calc.fragment;

import java.security.KeyPairGeneratorSpi;
import java.security.ProtectionDomain;
import java.security.Timestamp;
import java.time.ZoneId;

final class MathHolder {

    transient StringBuffer buffer;

    final AbstractMethodError buildError(ZoneId digest, ProtectionDomain buffer, SecurityManager error, Class input) {
        return null;
    }

    final KeyPairGeneratorSpi createSpi() {
        return null;
    }

    protected Timestamp createTimestamp(Math status, System error, System configuration) {
        return null;
    }
}
