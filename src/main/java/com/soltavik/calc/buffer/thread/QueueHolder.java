/*
 * Final holder for a raw pending queue and volatile count, policy and missing-method fields.
 * Volatile makes each write visible to other threads but does not make a count increment atomic.
 */
package com.soltavik.calc.buffer.thread;

import java.security.Policy;
import java.util.AbstractQueue;

final class QueueHolder {
    public AbstractQueue pending;
    volatile Integer count;
    volatile Policy policy;
    volatile NoSuchMethodError missingMethod;
}
