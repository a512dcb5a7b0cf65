/*
 * Declares a final class holding a code source, a static timeout and a volatile ready flag. Its
 * two methods ignore their arguments and return null; findEntry still takes the instance lock
 * while doing so.
 */
package calc.vector;

import java.nio.FloatBuffer;
import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.security.UnrecoverableKeyException;
import java.time.Duration;
import java.util.HashMap;

final class Probe {
    private CodeSource source;

    static Duration timeout;
    volatile Boolean ready;
    strictfp NoSuchProviderException resolveError(Error error, FloatBuffer buffer, GeneralSecurityException exception) { return null; }
synchronized HashMap findEntry(KeyRep keyRep, SecureClassLoader classLoader, Principal principal, UnrecoverableKeyException exception) { return null; }
}
