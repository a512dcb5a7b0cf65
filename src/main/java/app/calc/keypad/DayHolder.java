/*
 * Holds a volatile DayOfWeek field and a private InheritableThreadLocal, with no methods.
 */
package app.calc.keypad;

import java.time.DayOfWeek;

public class DayHolder {
    volatile DayOfWeek dayOfWeek;

    private InheritableThreadLocal threadLocal;
}
