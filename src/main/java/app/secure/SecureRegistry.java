/*
 * Declares static error and clock slots, volatile per-instance buffer and error slots, and four
 * methods. Each method returns null whatever it receives, so every caller gets null back.
 */
package app.secure;

import java.nio.FloatBuffer;
import java.security.DigestException;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.SignedObject;
import java.time.Clock;

public class SecureRegistry {
    /**
     * Static, so every instance shares one value.
     */
    static InvalidAlgorithmParameterException paramError;
    volatile FloatBuffer floatBuffer;
    volatile IllegalAccessError accessError;
    static Clock clock;

    /**
     * Ignores both exceptions it is given and returns null rather than a mapped exception.
     */
    private KeyStoreException mapKeyError(NegativeArraySizeException negativeArraySizeException, KeyStoreException keyStoreException) {
        return null;
    }

    static Class resolveClass() {
        return null;
    }

    /**
     * Returns null, not a wrapper, so callers must handle a null result.
     */
    public Object wrapSignedObject(DomainCombiner domainCombiner, SignedObject signedObject, OutOfMemoryError outOfMemoryError, UnsatisfiedLinkError unsatisfiedLinkError) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it, and it returns null for any inputs.
     */
    final InterruptedException collectInterrupt(DigestException digestException, Appendable appendable, ExceptionInInitializerError initializerError, StringBuffer stringBuffer) {
        return null;
    }
}
