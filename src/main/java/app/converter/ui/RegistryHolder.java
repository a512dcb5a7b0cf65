/*
 * Declares a static raw HashMap, a permission field and a transient exception field, with no
 * methods.
 */
package app.converter.ui;

import java.security.AllPermission;
import java.time.DateTimeException;
import java.util.HashMap;

final class RegistryHolder {

    static HashMap registry;
    public AllPermission permission;
    transient DateTimeException lastException;


}
