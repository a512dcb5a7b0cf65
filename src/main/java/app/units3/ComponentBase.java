/*
 * Package-private abstract class with no state; each of its three methods ignores its arguments
 * and returns null.
 */
package app.units3;

import java.security.AllPermission;
import java.security.DigestOutputStream;
import java.security.NoSuchProviderException;

abstract class ComponentBase {

    strictfp StrictMath lookup(String name, NoSuchFieldException x, OutOfMemoryError y, LinkageError z) {
        return null;
    }

    protected AllPermission permission() {
        return null;
    }

    synchronized DigestOutputStream digestStream(NoSuchProviderException noSuchProviderException) {
        return null;
    }
}
