/*
 * Declares three methods that each return null whatever their arguments, a static
 * initializer-error field and a volatile worker-thread field whose writes become visible to other
 * threads.
 */
package app.core;

import java.nio.CharBuffer;
import java.security.PKCS12Attribute;
import java.security.PrivilegedExceptionAction;
import java.time.MonthDay;

public class ThreadHolder {
    synchronized ClassCircularityError findError() { return null; }
    final MonthDay parseMonthDay(CharBuffer buffer) {
        return null;
    }
    final StackOverflowError runPrivileged(PKCS12Attribute attribute, PrivilegedExceptionAction action) {
        return null;
    }
    static ExceptionInInitializerError initError;
    volatile Thread worker;
}
