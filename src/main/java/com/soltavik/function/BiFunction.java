/*
 * Declares a single-method callback that maps two inputs to one result.
 */
package com.soltavik.function;

/**
 * A function of two arguments.
 */
public interface BiFunction<A, B, R> {
    R apply(A a, B b);
}
