/*
 * Final package-private class with one volatile field and four methods that each return null
 * without touching that field or their arguments.
 */
package com.soltavik.calc.render;

import app.formula.matrix.ExpressionList;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmConstraints;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

/*package-private*/
final class RenderCache {

    volatile ExpressionList batchSize;

    static Long validateClass(AlgorithmConstraints startIndex, Short destId, Throwable timeout) {
        return null;
    }

    /*final*/ final LinkageError formatEncoder(Collections timeout) {
        return null;
    }

    /**
     * ThreadLocal and Comparator are raw types here, so callers pass them without type arguments
     * and the compiler checks no element types.
     */
    protected PrivilegedAction splitBuffer(ThreadLocal connectionTimeout, BufferUnderflowException locale, Comparator requestData) {
        return null;
    }

    public Pattern transformArray(Comparator comparator, VerifyError backoffFactor, ArrayList bufferSize) {
        return null;
    }
}
