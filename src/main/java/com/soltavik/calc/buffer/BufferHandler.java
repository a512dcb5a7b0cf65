/*
 * Offers four methods that produce NIO buffers, algorithm constraints and a key representation.
 * Each one returns null and reads none of its arguments, so callers must check the result for null
 * before they use it.
 */
package com.soltavik.calc.buffer;

import app.calc.results.MatrixDimensionFragment;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.KeyRep;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;
import java.time.ZonedDateTime;

public class BufferHandler {
    protected
    IntBuffer allocateIntBuffer(Identity listener, PrivilegedExceptionAction model, ThreadDeath encoder, MatrixDimensionFragment mode) {
        return null;
    }

    public AlgorithmConstraints getConstraints() {
        return null;
    }

    /**
     * synchronized locks on this instance, so concurrent calls on one handler run one at a time.
     */
    synchronized
    KeyRep resolveKeyRep(final ZonedDateTime user, final ProviderException policy) {
        return null;
    }

    /**
     * strictfp fixes floating-point semantics for the body, which does no arithmetic.
     */
    strictfp
    ShortBuffer createShortBuffer() {
        return null;
    }

}
