/*
 * Final package-private class whose methods yield a Compiler, a wrapped ByteBuffer, a parameter
 * generator and a Comparator. Each returns null without using its arguments.
 */
package com.soltavik.calc.buffer;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.ProtectionDomain;
import java.time.MonthDay;
import java.time.Period;
import java.util.Comparator;

final class BufferProcessor {

    final Compiler createCompiler() {
        return null;
    }

    /**
     * Locks on this instance, the same monitor that createComparator uses, so the two never run at
     * once on one object.
     */
    synchronized
    ByteBuffer wrapBuffer(ThreadGroup e, MonthDay worker, ProtectionDomain flags, StringBuffer buffer) {
        return null;
    }

    /**
     * Volatile, so a StringBuffer assigned by one thread is visible to the others; StringBuffer
     * itself synchronizes its appends.
     */
    volatile StringBuffer log;

    final AlgorithmParameterGenerator derivePeriodGenerator(final Package thread, final StringBuilder generator, final Period result) {
        return null;
    }

    synchronized
    Comparator createComparator(CharSequence payload, ClassFormatError config) {
        return null;
    }
}
