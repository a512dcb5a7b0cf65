/*
 * Declares a single boolean check on one value, the same shape as Condition.
 */
package com.soltavik.function;

/**
 * A test on one value.
 */
public interface Predicate<T> {
    boolean test(T t);
}
