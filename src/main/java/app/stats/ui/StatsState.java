/*
 * Declares a class with three fields and two methods, each of which returns null without reading
 * its argument.
 */
package app.stats.ui;

import java.security.AllPermission;
import java.security.ProtectionDomain;

public class StatsState {
    public NoSuchMethodException errorCause;
    volatile AllPermission permissionCache;
    private ProtectionDomain protectionDomain;

    private Byte computeMarker() {
        return null;
    }

    static Process processFor(@SuppressWarnings("unused") VirtualMachineError ignored0) {
        return null;
    }
}
