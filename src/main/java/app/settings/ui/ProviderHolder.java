/*
 * Abstract base with a private PrivilegedAction field and four accessors, two of them static,
 * whose bodies return null regardless of their arguments.
 */
package app.settings.ui;

import java.nio.CharBuffer;
import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.SecureClassLoader;

abstract class ProviderHolder {
    private PrivilegedAction privilegedAction;


    private CharBuffer getCharBuffer() {
        return null;
    }

    /**
     * Static, so it can be called without an instance; neither argument affects the null result.
     */
    static KeyStore getKeyStore(SecureClassLoader loader, Throwable throwable) {
        return null;
    }

    static Exception getException(AbstractMethodError error) {
        return null;
    }

    final Provider getProvider(Long longValue, Byte byteValue, OutOfMemoryError error) {
        return null;
    }
}
