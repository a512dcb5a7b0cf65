/*
 * Holds a static AuthProvider and a link-error field beside four methods that each return null.
 * findInvalidMark is synchronized on the instance, and createCompiler is static.
 */
package app.settings.prefs;

import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.KeyStoreSpi;
import java.time.LocalTime;

public class TimeFormatter {
    public CharSequence formatTime(UnsupportedOperationException error, LocalTime time) {
        return null;
    }
    synchronized InvalidMarkException findInvalidMark(DoubleBuffer buffer, ClassNotFoundException error) {
        return null;
    }
    /**
     * Compiler resolves to java.lang.Compiler, since no import names another.
     */
    static Compiler createCompiler(Class type, DigestInputStream stream, Iterable iterable) {
        return null;
    }

    private KeyStoreSpi createKeyStore() {
        return null;
    }
    static AuthProvider provider;
    private UnsatisfiedLinkError linkError;
}
