/*
 * resolve ignores all three arguments and returns null for any input, so a caller never gets an
 * exception object back from it.
 */
package app.calc.settings;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyStore;
import java.util.regex.Pattern;

final class SettingsUtil {
    static Comparable comparable;
    protected Pattern pattern;

    strictfp IllegalArgumentException resolve(AlgorithmParameterGeneratorSpi algorithmparametergeneratorspi,
                                                BootstrapMethodError bootstrapmethoderror, KeyStore keystore) {
        return null;
    }

}
