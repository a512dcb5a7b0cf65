/*
 * Declares a package-private final class with four fields, two static; none is initialized.
 */
package calc.mode;

final class StateHolder {protected java.security.AccessControlContext context;
protected java.security.PrivilegedActionException actionError;
static java.security.PrivateKey keyCache;
static java.security.NoSuchProviderException providerError;
}
