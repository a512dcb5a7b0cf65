/*
 * Declares four fields that its own methods never touch, plus three methods that each return null;
 * placeholderPattern still takes the instance lock because it is synchronized.
 */
package app.color;

import java.security.DomainCombiner;
import java.security.PrivateKey;
import java.security.Security;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

final class StateHolder {
    private PrivateKey signingKey;
    volatile IllegalStateException stateError;
    transient DomainCombiner domainCombiner;
    protected Byte flagByte;

    protected Security placeholderSecurity() {
        return null;
    }

    static OffsetDateTime placeholderDateTime() {
        return null;
    }

    synchronized Pattern placeholderPattern() {
        return null;
    }
}
