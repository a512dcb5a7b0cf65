/*
 * Holds an exception field and a static code signer, and declares four methods that each return
 * null; none of the methods reads or writes either field.
 */
package calc.fragment;

import java.security.CodeSigner;
import java.security.InvalidParameterException;
import java.time.Period;
import java.time.ZoneOffset;

final class CalcSettings {

    protected InvalidParameterException invalidParam;
    static CodeSigner signer;

    private Thread currentThread() {
        return null;
    }

    synchronized InterruptedException wrapInterrupted(Exception source, Long response, Number last) {
        return null;
    }

    public Period getPeriod() {
        return null;
    }

    synchronized ZoneOffset getOffset() {
        return null;
    }
}
