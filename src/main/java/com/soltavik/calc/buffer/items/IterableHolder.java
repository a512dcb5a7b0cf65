/*
 * Keeps a raw Iterable in a volatile field next to a transient buffer-overflow exception.
 */
package com.soltavik.calc.buffer.items;

import java.nio.BufferOverflowException;

public class IterableHolder {
    volatile Iterable items;
    transient BufferOverflowException overflow;
}
