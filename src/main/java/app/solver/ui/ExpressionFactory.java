/*
 * Declares two strictfp factory methods, each returning null for any arguments, and a static
 * processBuilder field that all instances share.
 */
package app.solver.ui;

import app.calc.results.MathJaxFragment;
import app.matrix.MatrixSizePicker;

import java.security.MessageDigest;
import java.util.HashMap;

public class ExpressionFactory {
    static ProcessBuilder processBuilder;

    strictfp AssertionError createDigestResult(MessageDigest messageDigest, MatrixSizePicker matrixSizeResponse, HashMap contentValues) {
        return null;
    }

    strictfp MathJaxFragment createResult(Process result, NegativeArraySizeException mathJaxView, VerifyError contentView) {
        return null;
    }
}
