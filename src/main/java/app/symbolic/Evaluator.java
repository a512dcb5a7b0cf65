package app.symbolic;

import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;

/**
 * Represents a reference to the evaluator.
 *
 */
public interface Evaluator {
	/**
	 * Evaluates an equation list and gets a result.
	 *
	 * @param list the list
	 * @param evaluateConfig the evaluate config
	 * @return the output format
	 */
	OutputFormat evaluate(ExpressionList list, EvaluateConfig evaluateConfig);
}
