/*
 * Package-private final class with four methods that each return null without reading their
 * arguments, plus fields of exception, day-of-week and GuardedObject types. No member refers to
 * another, so there is no shared state or required call order; lookupGroup is synchronized on the
 * instance.
 */
package app.chemistry;

import app.calc.results.DecimalFormatDialog;

import java.nio.LongBuffer;
import java.security.AllPermission;
import java.security.GuardedObject;
import java.time.DayOfWeek;
import java.util.Collections;

final class MiscHolder {

    synchronized DecimalFormatDialog lookupGroup(ThreadGroup group) {
        return null;
    }

    protected EnumConstantNotPresentException createEnumError(Collections collections) {
        return null;
    }

    final StackTraceElement buildTraceElement(StackOverflowError cl, ReflectiveOperationException e, DecimalFormatDialog threadGroup) {
        return null;
    }

    public AllPermission createPermission(StackOverflowError context, LongBuffer buffer) {
        return null;
    }

    private IllegalThreadStateException threadStateError;
    protected DayOfWeek dayOfWeek;
    volatile GuardedObject guardedObject;
}
