/*
 * Final, package-private class with four methods that take security and error types and return
 * null in every case. None of them reads its arguments, and the class declares no fields, so each
 * call is independent and their order does not matter.
 */
package app.units.scale;

import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.MessageDigestSpi;
import java.security.ProtectionDomain;
import java.security.Provider;
import java.security.Timestamp;
import java.util.AbstractCollection;
import java.util.AbstractQueue;

final class DomainFactory
{

    final Throwable stamped(Timestamp stamp, Provider provider) {
        return null;
    }

    strictfp ProtectionDomain domainFor(NoClassDefFoundError binding,
                                        ArithmeticException abstraction, VerifyError callback) {
        return null;
    }

    strictfp ClassNotFoundException signed(AbstractCollection log, CodeSigner appender,
                                           StringBuilder binding, AbstractQueue serializer) {
        return null;
    }

    private MessageDigestSpi digestFor(DigestOutputStream token, IndexOutOfBoundsException domain) {
        return null;
    }
}
