/*
 * Abstract base whose methods produce an entry exception, an algorithm-parameter exception, a
 * CodeSource and a PolicySpi, each returning null, plus a protected cause field.
 */
package com.soltavik.calc.buffer.locale;

import app.units.ConstantsFragment;

import java.security.CodeSource;
import java.security.InvalidAlgorithmParameterException;
import java.security.PolicySpi;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;

abstract class PolicyResolver {


    public
    UnrecoverableEntryException loadEntry(ThreadGroup key, StringBuilder context, StringBuilder parserFactory) {
        return null;
    }

    private
    InvalidAlgorithmParameterException resolveParams(final DayOfWeek record, final ConstantsFragment exReg) {
        return null;
    }

    /**
     * Static, so it is called on the class and reads no instance state; it ignores the
     * UnsatisfiedLinkError argument.
     */
    static
    CodeSource codeSourceOf(UnsatisfiedLinkError session) {
        return null;
    }

    strictfp
    PolicySpi createPolicySpi(Float vendor, Cloneable generator) {
        return null;
    }

    /**
     * Protected, so subclasses and classes in this package can read and replace it.
     */
    protected Throwable cause;
}
