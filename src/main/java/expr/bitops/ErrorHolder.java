/*
 * Holds an internal error and a volatile security exception as mutable fields.
 */
package expr.bitops;

import java.security.GeneralSecurityException;

public class ErrorHolder {
    public InternalError fault;
    volatile GeneralSecurityException securityError;
}
