/*
 * Abstract holder of security-related fields with no methods. The access-control exception field
 * is transient, so Java serialization skips it.
 */
package app.locale;

import java.security.AccessControlException;
import java.security.Security;
import java.security.SignatureSpi;
import java.util.AbstractCollection;

abstract class SecurityStateBase {
    protected SignatureSpi signature;

    private AbstractCollection permissions;
    private Security security;

    transient AccessControlException accessError;
}
