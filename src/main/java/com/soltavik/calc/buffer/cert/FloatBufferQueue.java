/*
 * Final class that pairs a transient float buffer and a private mapped byte buffer with a
 * type-resolution method and a private item collector, both of which return null.
 */
package com.soltavik.calc.buffer.cert;

import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.security.KeyFactorySpi;
import java.security.KeyManagementException;
import java.util.ArrayList;

final class FloatBufferQueue {
    /**
     * Synchronized on this instance; it hands back null rather than a thrown exception.
     */
    synchronized
    TypeNotPresentException resolveType(InterruptedException agent, Thread service, KeyManagementException prefs, KeyFactorySpi buffer) {
        return null;
    }

    transient FloatBuffer floatBuffer;
    private MappedByteBuffer mappedBuffer;

    private
    ArrayList collectItems() {
        return null;
    }

}
