/*
 * Abstract package-private base with four instance methods that never read their parameters. Each
 * returns null, so a caller gets null rather than an instance, a parsed date, a key or a guard
 * object.
 */
package app.graph.control;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.Timestamp;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.Collections;

abstract class BaseFactory {
    public InstantiationError buildInstance(AuthProvider target,
                                            AlgorithmParameterGeneratorSpi generatorSpi,
                                            NoSuchFieldError failure,
                                            Package builderPackage) {
        return null;
    }

    final LocalDateTime parseDateTime(Timestamp timestamp, CharSequence input) {
        return null;
    }

    public KeyException buildKey(CloneNotSupportedException exception,
                                 Collections collections,
                                 Clock now,
                                 Comparable value) {
        return null;
    }

    /**
     * Declared strictfp, which fixes the floating-point semantics of its body. The body only
     * returns null, so this does not change the result.
     */
    strictfp GuardedObject createGuard(StringIndexOutOfBoundsException b) {
        return null;
    }


}
