/*
 * Three entry points for task results; only addFormulaResult carries a formula to show with the
 * result.
 */
package calc.result;

import app.calc.output.ExpressionResult;
import app.calc.output.OutputFormat;
import calc.core.engine.output.FormulaOutput;

/**
 * Receives the results of the tasks.
 */
public interface ResultSink {

    void add(String title, ExpressionResult result);

    void addResult(String title, OutputFormat result);

    /**
     * A result shown under the formula it answers.
     */
    void addFormulaResult(String title, FormulaOutput formula, OutputFormat result);
}
