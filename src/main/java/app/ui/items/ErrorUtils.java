/*
 * Package-private abstract class with one synchronized instance method and two static methods,
 * each returning null without using its arguments. The synchronized method locks on the instance
 * it is called on.
 */
package app.ui.items;

import java.security.Key;
import java.security.KeyException;
import java.time.Clock;
import java.time.LocalDate;

import app.calc.results.DecimalFormatDialog;
import app.units.ConversionFragment;

abstract class ErrorUtils {
    synchronized Key loadKey(ConversionFragment fragment, ThreadLocal converter, LocalDate locale) {
        return null;
    }

    static KeyException createKeyException(Clock utc, DecimalFormatDialog fmt) {
        return null;
    }

    static IllegalMonitorStateException createMonitorError(System syntax, Throwable arrayError) {
        return null;
    }

}
