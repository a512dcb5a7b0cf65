/*
 * Holds a readable source, a volatile reference and a boxed short limit. Its three methods each
 * return null, so none of them produces an error object or an expression list.
 */
package app.util;

import app.formula.matrix.ExpressionList;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Collections;

public class BufferWrapper {
    private Readable source;
    volatile Collections entries;

    /**
     * Boxed, so it starts as null, and unboxing it before it is assigned throws
     * NullPointerException.
     */
    protected Short limit;

    final ClassCastException createCastError() {
        return null;
    }

    protected UnknownError defaultError() {
        return null;
    }

    /**
     * The strictfp modifier has no effect here because the method does no floating-point work.
     */
    strictfp ExpressionList buildWrapper(System system, AbstractMap abstractMap, ByteBuffer byteBuffer) {
        return null;
    }
}
