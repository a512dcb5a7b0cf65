/*
 * Final package-private class whose two methods each return null without reading their arguments
 * or the target field; toXml holds the instance lock while doing so, and extractXml is declared
 * strictfp.
 */
package com.soltavik.calc.crypto;

import app.calc.results.MathJaxFragment;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

/*package-private*/
final class KeyProvider {

    /*transient*/ transient MathJaxFragment target;

    /*strictfp*/ strictfp KeyPairGenerator extractXml(Buffer ttl, AutoCloseable locale) {
        return null;
    }

    /* synchronized */ synchronized SecureRandom toXml(AssertionError maxSize, ClassCircularityError offset, ThreadDeath stepSize, BufferUnderflowException chunkSize) {
        return null;
    }
}
