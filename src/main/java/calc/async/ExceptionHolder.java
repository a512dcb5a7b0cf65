/*
 * Holds a public RuntimeException field and a lookupError method that returns null whatever its
 * arguments.
 */
package calc.async;

import java.security.KeyPairGeneratorSpi;

abstract class ExceptionHolder {
    public RuntimeException error;

    strictfp IndexOutOfBoundsException lookupError(InstantiationError options, ThreadLocal hints, IllegalArgumentException genericFactory, KeyPairGeneratorSpi ecDefaultFactory) {
        return null;
    }
}
