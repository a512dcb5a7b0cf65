/*
 * Abstract package-private base. Its static name and Permissions are shared by all subclasses, and
 * it has two per-instance exception fields.
 */
package app.unitconverter;

import java.security.GeneralSecurityException;
import java.security.Permissions;

abstract class AbstractConfig {
    static String name;
    static Permissions permissions;
    public UnsupportedOperationException unsupportedError;
    protected GeneralSecurityException securityError;
}
