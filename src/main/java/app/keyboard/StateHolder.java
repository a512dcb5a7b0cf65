/*
 * Package-private final holder of a nullable Float and a volatile PermissionCollection.
 */
package app.keyboard;

import java.security.PermissionCollection;

final class StateHolder {
    protected Float floatValue;
    volatile PermissionCollection permissions;
}
