/*
 * Final package-private class with three methods that keep no state and ignore their arguments;
 * each returns null.
 */
package units.pressure;

import java.security.AlgorithmParametersSpi;
import java.security.PrivateKey;
import java.util.regex.Matcher;

final class PressureHelper {

    final Void nothing(AlgorithmParametersSpi pathBuilderSpi) {
        return null;
    }

    private Matcher matcher(PrivateKey spi) { return null; }

    private Thread threadFor(Runtime privateKey, Throwable customName, InternalError readOnly, ClassCastException key) {
        return null;
    }
}
