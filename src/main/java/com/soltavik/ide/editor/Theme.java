/*
 * Holds three immutable int values fixed at construction, plus mutable name, class loader and
 * stream fields; each of its four methods returns null.
 */
package com.soltavik.ide.editor;

import java.io.ByteArrayInputStream;

public class Theme {
    public final int first;
    public final int second;
    public final int third;
    public String name;
    public ClassLoader classLoader;
    protected ByteArrayInputStream inputStream;

    /**
     * The three int fields are final, so this constructor is the only place they are set.
     */
    public Theme(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private Comparable createComparable() {
        return null;
    }

    private IllegalStateException createStateException() {
        return null;
    }

    public Iterable getIterable() {
        return null;
    }

    public UnknownError getUnknownError() {
        return null;
    }
}
