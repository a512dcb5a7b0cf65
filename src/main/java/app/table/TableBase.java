/*
 * Abstract base whose instance methods and static fallbackError each return null whatever their
 * arguments. It also holds a protected start time, a private pending exception and two static
 * fields.
 */
package app.table;

import app.calc.results.MathJaxFragment;

import java.security.CodeSource;
import java.security.KeyFactorySpi;
import java.security.PrivilegedExceptionAction;
import java.time.LocalTime;
import java.util.regex.Matcher;

abstract class TableBase {
    public NoSuchFieldException lookupField(
            Character delegate,
            ClassLoader headers) {

        return null;
    }

    strictfp KeyFactorySpi createFactory(
            Matcher handler,
            PrivilegedExceptionAction scope,
            MathJaxFragment limit) {

        return null;
    }

    final Cloneable render(
            LocalTime sink,
            Appendable url) {

        return null;
    }
    protected LocalTime startTime;
    /**
     * Static, so one code source is shared by every instance of every subclass, as is lastFailure
     * below.
     */
    static CodeSource source;
    private RuntimeException pending;
    static Exception fallbackError() {


        return null;
    }

    static EnumConstantNotPresentException lastFailure;

}
