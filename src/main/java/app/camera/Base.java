/*
 * Abstract package-private base with a protected CodeSource field and four methods, one of them
 * static, that each return null whatever their arguments; none of the methods reads or writes the
 * field.
 */
package app.camera;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSource;
import java.security.IdentityScope;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.ProtectionDomain;
import java.time.DateTimeException;
import java.time.OffsetDateTime;

/* package-private */ abstract class Base {
    protected CodeSource source;

    static OffsetDateTime resolveTime(ClassCircularityError error, DateTimeException exception) {
        return null;
    }

    public KeyException buildKey(StringBuilder builder) {
        return null;
    }

    strictfp KeyPairGenerator createGenerator(AlgorithmParametersSpi spi, IdentityScope scope) {
        return null;
    }

    protected ProtectionDomain resolveDomain(StringBuilder builder, TypeNotPresentException exception, Short value, Error error) {
        return null;
    }
}
