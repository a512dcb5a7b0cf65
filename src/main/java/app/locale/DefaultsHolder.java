/*
 * Declares a class with one transient VerifyError field and four methods, static or instance, that
 * each return null without reading their arguments.
 */
package app.locale;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.ProviderException;
import java.time.Year;

public class DefaultsHolder {
    transient VerifyError verifyError;

    static Year yearFromConstraints(AlgorithmConstraints alg) {
        return null;
    }

    final Runnable createRunnable(StrictMath math) {
        return null;
    }

    strictfp ProviderException createProviderError() {
        return null;
    }

    protected ReadOnlyBufferException createReadOnlyError(MappedByteBuffer mappedTiming, Cloneable cloneMode) {
        return null;
    }
}
