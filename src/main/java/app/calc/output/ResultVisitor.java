/*
 * Declares conversions from one result into another output format, each of which takes an
 * evaluation config. In this package, implementations return a new result, return themselves, or
 * return null when they offer no such form.
 */
package app.calc.output;

import app.evaluate.config.EvaluateConfig;

public interface ResultVisitor {

    OutputFormat asDecimal(EvaluateConfig config);

    OutputFormat asFraction(EvaluateConfig config);

    OutputFormat asMixed(EvaluateConfig config);

    OutputFormat asPolar(EvaluateConfig config);

    OutputFormat asRectangular(EvaluateConfig config);

    OutputFormat asDms(EvaluateConfig config);
}
