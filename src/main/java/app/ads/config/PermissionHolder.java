/*
 * Abstract holder of two fields and a final method that returns null and ignores its three
 * arguments.
 */
package app.ads.config;

import java.security.AllPermission;
import java.security.KeyFactory;
import java.security.Policy;
import java.time.Instant;

abstract class PermissionHolder {
    public AllPermission allPermission;
    volatile String text;

    final Instant toInstant(KeyFactory keyFactory, Runnable runnable, Policy policy) {
        return null;
    }

}
