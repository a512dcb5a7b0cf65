/*
 * Declares a package-private abstract base with four instance fields and two methods, a static one
 * and a final one, each returning null without reading its arguments or any field; nothing in this
 * class assigns the fields.
 */
package app.ads.config;

import app.calc.results.MathJaxFragment;

import java.nio.LongBuffer;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.ProtectionDomain;
import java.time.MonthDay;
import java.util.regex.Matcher;

abstract class AbstractHolder {

    /**
     * volatile, so a write from one thread is seen by reads on other threads.
     */
    volatile ProtectionDomain domain;
    transient RuntimePermission permission;

    protected Matcher matcher;
    public GeneralSecurityException error;

    static BootstrapMethodError bootstrapMethodError(Integer integer, StringBuffer stringBuffer, MonthDay monthDay) {
        return null;
    }

    final UnsatisfiedLinkError unsatisfiedLinkError(MathJaxFragment mathJaxFragment, KeyManagementException keyManagementException, CodeSigner codeSigner, LongBuffer longBuffer) {
        return null;
    }

}
