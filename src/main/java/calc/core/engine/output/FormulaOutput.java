/*
 * Adds nothing to ExpressionResult but a separate type for the formula list passed to its
 * constructor.
 */
package calc.core.engine.output;

import app.calc.output.ExpressionResult;
import app.formula.matrix.ExpressionList;

/**
 * The formula shown above a result, such as the input of a derivative followed by "=".
 */
public class FormulaOutput extends ExpressionResult {

    public FormulaOutput(ExpressionList formula) {
        super(formula);
    }
}
