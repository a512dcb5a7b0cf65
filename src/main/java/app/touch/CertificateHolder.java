/*
 * Final holder with a public certificate field, a transient error field, and two methods that
 * return null for any arguments.
 */
package app.touch;

import java.security.AlgorithmParameters;
import java.security.Certificate;
import java.security.PublicKey;

final class CertificateHolder {
    public Certificate certificate;
    transient UnknownError pendingError;

    static ArithmeticException createArithmeticError() {
        return null;
    }

    strictfp PublicKey derivePublicKey(Runnable command, AlgorithmParameters parameters) {
        return null;
    }
}
