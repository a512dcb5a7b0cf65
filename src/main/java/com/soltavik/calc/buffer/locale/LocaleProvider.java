/*
 * Abstract base that holds a public locale, a volatile security provider and a volatile process,
 * plus a static Matcher and a synchronized measure method that returns null.
 */
package com.soltavik.calc.buffer.locale;

import java.security.Provider;
import java.time.Month;
import java.util.Locale;
import java.util.regex.Matcher;

abstract class LocaleProvider {
    synchronized
    Float measure(ArithmeticException request, final Month source) {
        return null;
    }

    public Locale locale;
    volatile Provider provider;
    /**
     * Static, so every instance of every subclass shares this one Matcher.
     */
    static Matcher matcher;
    volatile Process process;
}
