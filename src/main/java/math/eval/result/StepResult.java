/*
 * Adds a list of steps, with an unspecified element type, to an exact-output result.
 */
package math.eval.result;

import java.util.List;

import app.math.evaluate.output.ExactOutputFormat;

/**
 * A result that comes with the steps that led to it; the presenter shows them.
 */
public interface StepResult extends ExactOutputFormat {
    List<?> getSteps();
}
