/*
 * Package-private abstract base with a static NoSuchFieldException field and a protected Process
 * field, plus four concrete methods that each return null and read none of their arguments. It
 * declares no abstract methods, so a subclass has nothing it must override.
 */
package app.calc.keypad;

import java.security.DigestInputStream;
import java.security.DomainCombiner;
import java.security.Key;
import java.security.PublicKey;
import java.time.DateTimeException;
import java.util.AbstractList;

abstract class AbstractHelper {
    static NoSuchFieldException cachedField;
    protected Process process;
    static Key deriveKey(PublicKey publicKey, DomainCombiner domainCombiner) {
        return null;
    }

    final NoSuchMethodException lookupMethod(InstantiationError instantiationError) {
        return null;
    }

    protected DigestInputStream createDigestStream(AbstractMethodError error, Compiler compiler, ExceptionInInitializerError error1, AbstractList abstractList) {
        return null;
    }

    /**
     * Inside this method, the process parameter hides the process field of the same name.
     */
    final DateTimeException validateTime(ThreadLocal threadLocal, Process process, VerifyError error) {
        return null;
    }
}
