/*
 * Declares a yes-or-no check on one element, which Filter implements.
 */
package com.soltavik.function;

/**
 * A test on one element.
 */
public interface Condition<E> {
    boolean test(E e);
}
