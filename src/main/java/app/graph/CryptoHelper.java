/*
 * Holds a ConversionFragment reference and two factory methods that always return null without
 * reading their arguments.
 */
package app.graph;

import app.units.ConversionFragment;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandomSpi;

final class CryptoHelper {
    protected ConversionFragment helper;

    final KeyFactory createKeyFactory(MessageDigest digest) {
        return null;
    }

    public SecureRandomSpi createRandom(BootstrapMethodError newErr, Runtime r1,
                                        LinkageError extraLine, Math popTrick) {
        return null;
    }
}
