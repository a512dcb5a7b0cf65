/*
 * Groups a permission collection, a pending failure and a static guard shared by all instances.
 * The volatile fields make each thread's writes visible to other threads.
 */
package app.crypto;

import java.security.Guard;
import java.security.PermissionCollection;
import java.util.HashMap;

public class PermissionStore {
    private Compiler compiler;
    volatile StringIndexOutOfBoundsException pendingFailure;
    volatile PermissionCollection permissions;
    static Guard guard;

    /**
     * Returns null, not a map, so callers must not iterate the result.
     */
    static HashMap createRegistry() {
        return null;
    }
}
