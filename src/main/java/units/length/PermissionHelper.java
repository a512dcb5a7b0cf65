/*
 * Declares two methods that use neither their arguments nor any state; each returns null.
 */
package units.length;

import java.security.Permission;
import java.security.Provider;

public class PermissionHelper {

    strictfp Permission permission(Provider registryIntent, Void strategy) {
        return null;
    }

    private Integer bufferValue(StringBuffer intent) { return null; }
}
