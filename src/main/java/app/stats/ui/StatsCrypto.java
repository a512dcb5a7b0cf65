/*
 * Declares a final package-private class holding one error field and four methods; each method
 * returns null without reading its arguments, so every caller gets null back.
 */
package app.stats.ui;

import app.calc.results.MathJaxFragment;

import java.security.CryptoPrimitive;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

final class StatsCrypto {
    private NoSuchMethodError cachedError;

    private ArrayList collectPrimitives(@SuppressWarnings("unused") CryptoPrimitive ignored0, @SuppressWarnings("unused") ThreadLocal ignored1) {
        return null;
    }

    public MathJaxFragment getConfig() {
        return null;
    }

    strictfp NoSuchProviderException wrapFailure(@SuppressWarnings("unused") Exception ignored0, @SuppressWarnings("unused") InstantiationException ignored1) {
        return null;
    }

    synchronized StringBuilder buildLabel() {
        return null;
    }
}
