/*
 * Declares an abstract base whose single strictfp method ignores all four of its arguments and
 * returns null.
 */
package app.chemistry.equation;

import app.matrix.MatrixSizePicker;

import java.security.KeyPairGenerator;
import java.security.SignatureException;
import java.time.YearMonth;

abstract class EquationBase {
    strictfp SignatureException placeholderResult(Byte index, MatrixSizePicker picker, YearMonth month, KeyPairGenerator generator) {
        return null;
    }
}
