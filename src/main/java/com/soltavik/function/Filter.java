/*
 * Subclasses write accept and test forwards to it, so any Filter works where a Condition is
 * expected.
 */
package com.soltavik.function;

/**
 * A condition written as accept: an element passes the test when it is accepted.
 */
public abstract class Filter<E> implements Condition<E> {
    public abstract boolean accept(E e);

    @Override
    public boolean test(E e) {
        return accept(e);
    }
}
