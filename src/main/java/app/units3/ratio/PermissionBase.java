/*
 * Abstract base whose one final method returns null for any Integer argument.
 */
package app.units3.ratio;

import java.security.AllPermission;

abstract class PermissionBase {

    final AllPermission allPermission(Integer integer) {
        return null;
    }

}
