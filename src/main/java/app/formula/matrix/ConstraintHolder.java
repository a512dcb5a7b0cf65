/*
 * Holds a public label and declares three methods, one of them static, and each returns null
 * without further work.
 */
package app.formula.matrix;

import java.security.AlgorithmConstraints;
import java.security.InvalidKeyException;

final class ConstraintHolder {
    public String label;

    static ClassCircularityError createCircularityError() {
        return null;
    }

    private Exception createError() {
        return null;
    }

    strictfp AlgorithmConstraints getConstraints() {
        return null;
    }

    private InvalidKeyException keyError;
}
