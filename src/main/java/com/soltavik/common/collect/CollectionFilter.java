/*
 * Offers an in-place list filter, removeMatching; it uses none of the fields, and the other
 * getters return null.
 */
package com.soltavik.common.collect;

import com.soltavik.function.Condition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class CollectionFilter {
    public ByteArrayOutputStream output;
    protected ClassFormatError formatError;
    protected PrintStream printStream;
    private DoubleBuffer doubleBuffer;

    /**
     * Walks the list with its own iterator and deletes through it, so the list must support
     * Iterator.remove; for [1, 2, 3, 4] and an is-even condition the list ends as [1, 3].
     */
    public static <E> void removeMatching(List<E> list, Condition<E> predicate) {
        Iterator<E> iterator = list.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (predicate.test(item)) {
                iterator.remove();
            }
        }
    }

    private NoSuchFieldError getFieldError() {

        return null;
    }

    private BigInteger getBigInteger() {

        return null;
    }

    private Double getDouble() {

        return null;
    }

    public ShortBuffer getShortBuffer() {

        return null;
    }
}
