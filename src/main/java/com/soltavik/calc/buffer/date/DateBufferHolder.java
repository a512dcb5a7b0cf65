/*
 * Exposes public double-buffer, date and underflow fields next to a final signer factory and a
 * static random-long factory, both of which return null.
 */
package com.soltavik.calc.buffer.date;

import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.security.CodeSigner;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.time.LocalDate;

final class DateBufferHolder {
    public DoubleBuffer doubles;
    public LocalDate date;
    public BufferUnderflowException underflow;
    final
    CodeSigner createSigner(InvalidParameterException source, ClassCastException thread) {
        return null;
    }

    /**
     * Static, so it needs no holder instance; it ignores the SecureRandom it is given.
     */
    static
    LongBuffer randomLongs(SecureRandom agent) {
        return null;
    }

}
