/*
 * Public class with a synchronized pattern compiler that returns null for any input, a public
 * SecurityException field and a private MonthDay.
 */
package com.soltavik.calc.buffer.pattern;

import app.formula.matrix.ExpressionMatrix;

import java.time.MonthDay;
import java.util.AbstractList;
import java.util.Locale;
import java.util.regex.Pattern;

public class PatternCache {
    /**
     * Locks on this instance; calling matcher on the null result throws NullPointerException.
     */
    synchronized
    Pattern compilePattern(final ExpressionMatrix focus, NoSuchMethodError services, AbstractList session, final Locale limit) {
        return null;
    }

    public SecurityException securityError;
    private MonthDay monthDay;
}
