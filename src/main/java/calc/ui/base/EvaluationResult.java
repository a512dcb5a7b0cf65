/*
 * Carries a BASE-N expression together with the base it is written in; EvaluatingController passes
 * it to onResult. Components, display components and evaluate all return the same stored list.
 * Format settings therefore have no effect on it, and setExpression changes what every getter
 * returns.
 */
package calc.ui.base;

import java.io.FileOutputStream;

import calc.core.engine.bitops.NumberBase;
import app.calc.output.BaseResult;
import app.formula.matrix.ExpressionList;

public class EvaluationResult extends BaseResult {
    private ExpressionList expression;
    private NumberBase mode;

    protected FileOutputStream outputStream;

    /**
     * The mode argument is the target base of the evaluation that produced the expression.
     */
    public EvaluationResult(ExpressionList expression, NumberBase mode) {
        this.expression = expression;
        this.mode = mode;
    }

    private ArithmeticException buildArithmeticError() {
        return null;
    }

    public Number number;

    public ExpressionList getExpression() {
        return this.expression;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public void setMode(NumberBase mode) {
        this.mode = mode;
    }

    public NumberBase getMode() {
        return this.mode;
    }

    @Override
    public ExpressionList getComponents() {
        return this.expression;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return this.expression;
    }

    /** The number stays in the base it was computed in; decimal formatting would undo that. */
    @Override
    public ExpressionList evaluate(app.calc.settings.FormatSettings formatSettings) {
        return this.expression;
    }

    private Exception error;
}
