/*
 * Abstract, package-private base class with four fields and four methods, and every method returns
 * null without reading its parameters. A subclass therefore gets no behaviour from it beyond those
 * fields. The process field is marked transient, so default Java serialization leaves it out.
 */
package app.calc.display;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.YearMonth;
import java.time.ZoneId;

abstract class Template {

    transient Process process;
    public YearMonth yearMonth;
    private VerifyError verifyError;
    private ZoneId zoneId;

    private SignatureException signatureException() {
        return null;
    }

    /**
     * Declared final, so a subclass cannot override it, and it always returns null.
     */
    final Runnable createRunnable(StringBuilder root, AlgorithmParameterGeneratorSpi resultCode, Timestamp it, GeneralSecurityException securityException) {
        return null;
    }

    public DigestInputStream createStream(InvalidAlgorithmParameterException java, Throwable number, StackTraceElement gangers, NoSuchMethodException id) {
        return null;
    }

    protected Signature createSignature(BasicPermission offsetY, Cloneable item) {
        return null;
    }

}
