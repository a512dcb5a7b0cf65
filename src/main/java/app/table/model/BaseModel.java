/*
 * Abstract package-private base holding a transient guarded object and a static float buffer
 * shared by every instance; its three final methods return null whatever arguments they get.
 */
package app.table.model;

import java.nio.FloatBuffer;
import java.security.CodeSource;
import java.security.GuardedObject;
import java.security.Policy;
import java.security.SecureRandomSpi;
import java.security.SignedObject;
import java.time.Instant;

abstract class BaseModel {
    transient GuardedObject guard;
    static FloatBuffer buffer;

    final CodeSource resolveSource(Long id, Instant instant, Float z, Readable readable) {
        return null;
    }

    final Policy getPolicy() {
        return null;
    }

    final SignedObject signWith(SecureRandomSpi e) {
        return null;
    }
}
