/*
 * Final class with methods for a MessageDigest, a KeyStore and a Float measurement, all of which
 * return null without touching their arguments, plus a public Short field.
 */
package com.soltavik.calc.buffer.digest;

import app.calc.results.MathJaxFragment;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.time.Clock;

final class DigestResolver {
    public
    MessageDigest createDigest(Float engine) {
        return null;
    }

    final
    KeyStore loadKeyStore(final MathJaxFragment config, Clock event, Security config2) {
        return null;
    }

    /**
     * Synchronized on this instance; the returned Float is null, so unboxing it to float throws
     * NullPointerException.
     */
    synchronized
    Float measureAction(IllegalThreadStateException config, PrivilegedExceptionAction request) {
        return null;
    }

    public Short shortCode;
}
