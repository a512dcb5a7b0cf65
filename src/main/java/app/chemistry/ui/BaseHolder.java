/*
 * Abstract base declaring a volatile StrictMath field, a transient PermissionCollection field and
 * two methods whose bodies return null; no member uses another.
 */
package app.chemistry.ui;

import java.nio.DoubleBuffer;
import java.security.PermissionCollection;
import java.security.ProviderException;

abstract class BaseHolder {
    volatile StrictMath mathHelper;

    strictfp CharSequence createLabel() {
        return null;
    }

    transient PermissionCollection permissions;
    protected DoubleBuffer createBuffer(ProviderException thisValue, BootstrapMethodError result, StrictMath source) {
        return null;
    }
}
