/*
 * Holds two static and two instance fields, and the class declares no methods.
 */
package calc.layout;

import java.security.KeyStore;
import java.security.PermissionCollection;
import java.time.ZoneId;

public class SettingsHolder {
    static PermissionCollection permissions;
    static ZoneId zone;
    transient KeyStore keyStore;
    private InstantiationException status;
}
