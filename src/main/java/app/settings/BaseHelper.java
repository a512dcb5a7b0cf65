/*
 * Abstract base keeping one static Runnable shared by all subclasses, plus two helper methods that
 * return null whatever arguments they receive.
 */
package app.settings;

import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.KeyStore;
import java.security.Permissions;

abstract class BaseHelper {
    static Runnable runnable;


    protected String getAlias(AuthProvider provider, Compiler compiler, KeyStore store) {
        return null;
    }

    strictfp DigestOutputStream createDigestStream(Permissions permissions, CodeSigner signer, CloneNotSupportedException exception, ThreadLocal local) {
        return null;
    }
}
