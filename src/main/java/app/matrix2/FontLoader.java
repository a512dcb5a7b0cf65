/*
 * A single method that evaluates a whole ExpressionMatrix under an EvaluateConfig and returns an
 * untyped result.
 */
package app.matrix2;

import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionMatrix;

/**
 * A solver that works on the whole coefficient grid.
 */
interface FontLoader {
    Object evaluate(ExpressionMatrix cp, EvaluateConfig config);
}
