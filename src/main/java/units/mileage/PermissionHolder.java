/*
 * Abstract package-private base exposing one protected AllPermission field to subclasses.
 */
package units.mileage;

import java.security.AllPermission;

abstract class PermissionHolder {

    protected AllPermission permission;
}
