/*
 * Public class that combines a score computation, a result builder and an appender, all of which
 * return null, with fields for a digest stream, a security policy, permissions and a format
 * dialog.
 */
package com.soltavik.calc.buffer.identity.policy;

import app.calc.results.DecimalFormatDialog;
import app.calc.results.MathJaxFragment;

import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.Key;
import java.security.KeyException;
import java.security.Permissions;
import java.security.Policy;
import java.time.LocalTime;
import java.util.Comparator;

public class PolicyHolder {
    /**
     * Private, so only this class can call it; unboxing its null Float result throws
     * NullPointerException.
     */
    private
    Float computeScore(LocalTime factory, Exception activity, final Key provider, KeyException storage) {
        return null;
    }

    final MathJaxFragment buildResult(final Comparator payload, BigInteger timer) {
        return null;
    }

    /**
     * Returns null instead of an Appendable, so chaining append on the result throws
     * NullPointerException.
     */
    protected
    Appendable appendValue(Float filter) {
        return null;
    }

    transient DigestInputStream digestStream;
    transient Policy securityPolicy;
    protected Permissions permissions;
    protected DecimalFormatDialog handler;
}
