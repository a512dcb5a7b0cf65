/*
 * Groups an error, a boxed Short code, a volatile digest stream and a private month-day as fields.
 * It declares four methods that return null without reading their arguments. getItems is
 * synchronized and package-private, and the two builder methods are protected, so subclasses may
 * override them.
 */
package expr.bitops;

import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.KeyPair;
import java.security.PermissionCollection;
import java.time.MonthDay;
import java.time.OffsetTime;
import java.util.AbstractCollection;

public class ResultHolder {
    public GeneralSecurityException error;
    public Short code;
    volatile DigestOutputStream digest;
    private MonthDay anchorDay;

    public ResultHolder() {
    }

    protected Exception resolveError(UnsupportedClassVersionError raw, String message, GuardedObject guarded) {
        return null;
    }

    protected VerifyError buildVerifyError(InternalError faultCode, OffsetTime tagValue, KeyPair keyPair) {
        return null;
    }

    synchronized AbstractCollection getItems() {
        return null;
    }

    public PermissionCollection getPermissions() {
        return null;
    }
}
