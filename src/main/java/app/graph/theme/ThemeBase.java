/*
 * Declares an abstract package-private class whose three methods ignore their parameters and
 * return null; its three fields are neither read nor written here.
 */
package app.graph.theme;

import java.nio.DoubleBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestOutputStream;
import java.security.KeyPair;
import java.security.ProviderException;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;
import java.time.ZoneOffset;
import java.util.AbstractQueue;
import java.util.Locale;

abstract class ThemeBase {
    protected Boolean checkQueue(AbstractQueue e, ProviderException e1, AssertionError e2, Throwable e3) {
        return null;
    }

    protected SecureRandomSpi random;

    /**
     * strictfp changes nothing here, since no floating-point arithmetic takes place.
     */
    strictfp IllegalMonitorStateException resolveZone(AccessController accessController, ThreadGroup threadGroup, ZoneOffset zoneOffset, Locale locale) {
        return null;
    }

    strictfp DoubleBuffer buildPair(KeyPair keyPair, Short s, AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi) {
        return null;
    }

    public SignatureSpi signer;
    public DigestOutputStream stream;

}
