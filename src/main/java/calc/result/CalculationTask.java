/*
 * Contract for one details-list entry. run receives the expression as tokens, text and exact
 * value, and reports its results through the sink. CalculatorFactory.CalculationContext holds
 * exactly these arguments.
 */
package calc.result;

import android.content.Context;

import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * One entry of a details list.
 */
public interface CalculationTask {

    /**
     * Gets the context, so a task can resolve string resources.
     */
    String getTitle(Context context);

    /**
     * Adds the results of this task, if any, to the sink.
     *
     * @param tokens     the tokens of the expression
     * @param text       the same expression as Symja text
     * @param config     the settings to evaluate with
     * @param expression the exact value of the expression
     */
    void run(ExpressionList tokens, String text, EvaluateConfig config, IExpr expression,
             ResultSink sink, Context context);
}
