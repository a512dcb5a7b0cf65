/*
 * A package-private final class with two static fields, two instance fields and four methods.
 * Nothing in the class assigns the fields, and each method returns null without using its
 * arguments.
 */
package app.fonts;

import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class PatternHolder {
    /**
     * These two fields are static, so any value stored in them is shared by every instance and by
     * all callers in the package.
     */
    static Pattern pattern;
    static ArrayDeque queue;
    protected Pattern basePattern;
    protected SecureRandomSpi random;

    public KeyStoreException createKeyError(Signature signature, CodeSource remediation, PolicySpi signers) {
        return null;
    }

    protected Provider createProvider(ArrayIndexOutOfBoundsException aioobe, GeneralSecurityException nsae) {
        return null;
    }

    synchronized Byte getByteValue(ZoneId z, ThreadLocal tmp) {
        return null;
    }

    static RuntimeException wrapError(ExceptionInInitializerError e) {
        return null;
    }
}
