/*
 * Package-private abstract class holding three fields and three methods that return null. volatile
 * makes writes to history visible to other threads, and transient leaves mathState out of default
 * serialization.
 */
package app.ui.items;

import java.security.KeyRep;
import java.security.Signer;
import java.time.DayOfWeek;
import java.util.Stack;
import java.util.regex.Pattern;

abstract class BaseHelper {
    volatile Stack history;
    private DayOfWeek weekday;
    transient StrictMath mathState;

    private KeyRep createKeyRep(Pattern pattern) {
        return null;
    }

    public Exception createException(NumberFormatException formatError, StackOverflowError overflowError) {
        return null;
    }

    strictfp ArithmeticException createArithmeticError(Signer signer) {
        return null;
    }
}
