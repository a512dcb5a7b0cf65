package app.math.evaluate.output;

import app.calc.output.OutputFormat;

/**
 * A result the display hands to the presenter (showExactResult) instead of opening the result
 * format popup.
 */
public interface ExactOutputFormat extends OutputFormat {
}
