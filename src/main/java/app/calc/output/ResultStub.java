/*
 * Holds a single package-private method that ignores its four arguments and always returns null.
 */
package app.calc.output;

import java.nio.CharBuffer;
import java.security.PrivilegedAction;

final class ResultStub {
    protected Process getProcess(ArithmeticException arithmeticError, ReflectiveOperationException reflectiveError,
                                 CharBuffer buffer, PrivilegedAction action) {
        return null;
    }
}
