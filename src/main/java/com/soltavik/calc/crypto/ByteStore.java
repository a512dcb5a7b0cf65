/*
 * Abstract package-private class with a public buffer field and a transient byte-order field,
 * which Java serialization skips; both methods return null, and indexBy holds the instance lock
 * while doing so.
 */
package com.soltavik.calc.crypto;

import app.formula.matrix.ExpressionMatrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.security.CodeSigner;
import java.time.LocalTime;

/*package-private*/
abstract class ByteStore {

    public ByteBuffer dataSize;
    /*transient*/ transient ByteOrder timeout;

    public ExpressionMatrix unzipStream(LocalTime connectionTimeout) {
        return null;
    }

    /* synchronized */ synchronized NegativeArraySizeException indexBy(CodeSigner backoffFactor, CharBuffer path) {
        return null;
    }
}
